/*
 * Binds VCollectA's three annotated view fields to their layout ids and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root.
 * findRequiredViewAsType looks up each id there and casts the view to the declared type. unbind
 * nulls the fields and then defers to the base binding. Calling it twice throws, because the
 * target is cleared on the first call.
 */
package com.gd.androidshortvideo.module.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VCollectA_ViewBinding extends BaseActivity_ViewBinding {
    private VCollectA target;

    public VCollectA_ViewBinding(VCollectA target) {
        this(target, target.getWindow().getDecorView());
    }

    public VCollectA_ViewBinding(VCollectA target, View source) {
        super(target, source);

        this.target = target;

        target.id_v_collect_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_collect_recycler, "field 'id_v_collect_recycler'", RecyclerView.class);
        target.id_v_collect_no_data = Utils.findRequiredViewAsType(source, R.id.id_v_collect_no_data, "field 'id_v_collect_no_data'", LinearLayout.class);
        target.id_v_collect_no_network = Utils.findRequiredViewAsType(source, R.id.id_v_collect_no_network, "field 'id_v_collect_no_network'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VCollectA target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_collect_recycler = null;
        target.id_v_collect_no_data = null;
        target.id_v_collect_no_network = null;

        super.unbind();
    }
}
