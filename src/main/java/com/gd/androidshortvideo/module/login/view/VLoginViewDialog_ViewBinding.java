/*
 * Connects VLoginViewDialog's six view fields to the inflated layout and routes clicks on four of
 * them to the dialog's onClick(). ButterKnife.bind(dialog, view) reaches the two-argument
 * constructor with the dialog's content view as source. Each clickable view is looked up, cast
 * into the dialog's field, given a DebouncingOnClickListener and kept in a private field here. The
 * title and mobile text views are only looked up and cast. unbind() clears all of it, once.
 */
package com.gd.androidshortvideo.module.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VLoginViewDialog_ViewBinding implements Unbinder {
    private VLoginViewDialog target;

    /**
     * These four hold the clickable views so unbind() can remove their listeners after the
     * dialog's fields are nulled.
     */
    private View view7f09017e;
    private View view7f090181;
    private View view7f090183;
    private View view7f09017f;

    public VLoginViewDialog_ViewBinding(VLoginViewDialog target) {
        // Searches the whole window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VLoginViewDialog_ViewBinding(final VLoginViewDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source, so every bound id must stay in
        // v_login_bottom_dialog.
        view = Utils.findRequiredView(source, R.id.id_v_login_dialog_close, "field 'id_v_login_dialog_close' and method 'onClick'");
        target.id_v_login_dialog_close = Utils.castView(view, R.id.id_v_login_dialog_close, "field 'id_v_login_dialog_close'", ImageView.class);
        view7f09017e = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, and onClick() then
        // applies its own ClickUtils.isClickAllowed() check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_v_login_phone, "field 'id_v_login_phone' and method 'onClick'");
        target.id_v_login_phone = Utils.castView(view, R.id.id_v_login_phone, "field 'id_v_login_phone'", Button.class);
        view7f090181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_v_login_tourist, "field 'id_v_login_tourist' and method 'onClick'");
        target.id_v_login_tourist = Utils.castView(view, R.id.id_v_login_tourist, "field 'id_v_login_tourist'", ImageView.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Title and mobile only display text, so they get no listener and no stored view
        // reference.
        target.id_v_login_title = Utils.findRequiredViewAsType(source, R.id.id_v_login_title, "field 'id_v_login_title'", TextView.class);
        target.id_v_login_mobile = Utils.findRequiredViewAsType(source, R.id.id_v_login_mobile, "field 'id_v_login_mobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_v_login_facebook, "field 'id_v_login_facebook' and method 'onClick'");
        target.id_v_login_facebook = Utils.castView(view, R.id.id_v_login_facebook, "field 'id_v_login_facebook'", ImageView.class);
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VLoginViewDialog target = this.target;
        // Clearing target first makes a second unbind() throw rather than call setOnClickListener
        // on nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_login_dialog_close = null;
        target.id_v_login_phone = null;
        target.id_v_login_tourist = null;
        target.id_v_login_title = null;
        target.id_v_login_mobile = null;
        target.id_v_login_facebook = null;

        // Removing the listeners drops their references to the dialog, which each listener holds
        // through the captured target.
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
    }
}
