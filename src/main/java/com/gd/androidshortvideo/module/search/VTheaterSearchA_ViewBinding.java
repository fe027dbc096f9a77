/*
 * Binds the search screen's five views on top of BaseActivity_ViewBinding and sends clicks on the
 * back and clear icons to VTheaterSearchA.onClick. The constructor lets the base class bind first,
 * then looks up each id in the source view. unbind() clears this class's fields and listeners
 * before calling super.unbind(), and a second call throws.
 */
package com.gd.androidshortvideo.module.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VTheaterSearchA_ViewBinding extends BaseActivity_ViewBinding {
  private VTheaterSearchA target;

  private View backView;

  private View clearView;

  @UiThread
  public VTheaterSearchA_ViewBinding(VTheaterSearchA target) {
    // With only the activity given, the ids are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VTheaterSearchA_ViewBinding(final VTheaterSearchA target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names both the field and the
    // onClick method in that error.
    view = Utils.findRequiredView(source, R.id.id_v_theater_search_back, "field 'id_v_theater_search_back' and method 'onClick'");
    target.id_v_theater_search_back = Utils.castView(view, R.id.id_v_theater_search_back, "field 'id_v_theater_search_back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click in the same frame and forwards the view to
    // onClick, which chooses the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_v_theater_edittext = Utils.findRequiredViewAsType(source, R.id.id_v_theater_edittext, "field 'id_v_theater_edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_v_theater_clear, "field 'id_v_theater_clear' and method 'onClick'");
    target.id_v_theater_clear = Utils.castView(view, R.id.id_v_theater_clear, "field 'id_v_theater_clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_v_theater_search_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_theater_search_recycler, "field 'id_v_theater_search_recycler'", RecyclerView.class);
    target.id_v_theater_search_no_data = Utils.findRequiredViewAsType(source, R.id.id_v_theater_search_no_data, "field 'id_v_theater_search_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VTheaterSearchA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_theater_search_back = null;
    target.id_v_theater_edittext = null;
    target.id_v_theater_clear = null;
    target.id_v_theater_search_recycler = null;
    target.id_v_theater_search_no_data = null;

    // Removing the listeners stops the detached icons from calling into the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    super.unbind();
  }
}
