/*
 * Butter Knife binding for VProtocolA. The constructor finds id_protocol_relative in the window's
 * decor view, or in the view it is given, and stores it on the activity. unbind clears that field
 * before the base binding unbinds.
 */
package com.gd.androidshortvideo.module.webview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VProtocolA_ViewBinding extends BaseActivity_ViewBinding {
    private VProtocolA target;

    public VProtocolA_ViewBinding(VProtocolA target) {
        this(target, target.getWindow().getDecorView());
    }

    public VProtocolA_ViewBinding(VProtocolA target, View source) {
        super(target, source);

        this.target = target;

        target.id_protocol_relative = Utils.findRequiredViewAsType(source, R.id.id_protocol_relative, "field 'id_protocol_relative'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VProtocolA target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_protocol_relative = null;

        super.unbind();
    }
}
