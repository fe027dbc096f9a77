/*
 * Wires VGiftExchangeA's four view fields to the views in its layout and routes clicks on the back
 * and record buttons to the activity's onClick. The constructor looks up each view by id in the
 * given root and fails at once if a required view is missing or has the wrong type. unbind
 * reverses this: it nulls the fields and detaches the listeners, and it may run only once.
 */
package com.gd.androidshortvideo.module.gift;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class VGiftExchangeA_ViewBinding extends BaseActivity_ViewBinding
{
    private VGiftExchangeA target;
    private View view7f090153;
    private View view7f090163;

    /**
     * Without an explicit root, the lookup uses the activity window's decor view, so the
     * activity's content must already be set.
     */
    public VGiftExchangeA_ViewBinding(VGiftExchangeA target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public VGiftExchangeA_ViewBinding(final VGiftExchangeA target, View source)
    {
        super(target, source);
        this.target = target;
        target.id_v_gift_tab = Utils.findRequiredViewAsType(source, R.id.id_v_gift_tab, "field 'id_v_gift_tab'", TabLayout.class);
        target.id_v_tab_frame = Utils.findRequiredViewAsType(source, R.id.id_v_tab_frame, "field 'id_v_tab_frame'", FrameLayout.class);
        // The button views are also kept in view7f090153 and view7f090163, so that unbind can
        // remove their listeners later.
        View view = Utils.findRequiredView(source, R.id.id_v_gift_back, "field 'id_v_gift_back' and method 'onClick'");
        target.id_v_gift_back = Utils.castView(view, R.id.id_v_gift_back, "field 'id_v_gift_back'", ImageView.class);
        this.view7f090153 = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_v_gift_record, "field 'id_v_gift_record' and method 'onClick'");
        target.id_v_gift_record = Utils.castView(view, R.id.id_v_gift_record, "field 'id_v_gift_record'", ImageView.class);
        this.view7f090163 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        VGiftExchangeA target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if(target != null)
        {
            this.target = null;
            target.id_v_gift_tab = null;
            target.id_v_tab_frame = null;
            target.id_v_gift_back = null;
            target.id_v_gift_record = null;
            this.view7f090153.setOnClickListener(null);
            this.view7f090153 = null;
            this.view7f090163.setOnClickListener(null);
            this.view7f090163 = null;
            // The base class clears its own bindings last, after this class's fields and
            // listeners.
            super.unbind();
        }
        else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
