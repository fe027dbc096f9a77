/*
 * Looks up VHomeA's two LinearLayouts and stores them in its fields. Their clicks go to
 * VHomeA.onClick through debouncing listeners. unbind detaches the listeners and drops both the
 * field and view references.
 */
package com.gd.androidshortvideo.module.main.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VHomeA_ViewBinding extends BaseActivity_ViewBinding {
  private VHomeA target;

  private View idVPlayerMineView;
  private View idVPlayerFrameTheaterView;

  public VHomeA_ViewBinding(VHomeA target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public VHomeA_ViewBinding(final VHomeA target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.id_v_player_mine, "field 'id_v_player_mine' and method 'onClick'");
    target.id_v_player_mine = Utils.castView(view, R.id.id_v_player_mine, "field 'id_v_player_mine'", LinearLayout.class);
    idVPlayerMineView = view;
    // The debouncing listener forwards a click to onClick, so both views share one handler
    // switched on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_player_frame_theater, "field 'id_v_player_frame_theater' and method 'onClick'");
    target.id_v_player_frame_theater = Utils.castView(view, R.id.id_v_player_frame_theater, "field 'id_v_player_frame_theater'", LinearLayout.class);
    idVPlayerFrameTheaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VHomeA target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_player_mine = null;
    target.id_v_player_frame_theater = null;

    // Listeners are removed and views dropped so that the binding no longer references the
    // activity's views.
    idVPlayerMineView.setOnClickListener(null);
    idVPlayerMineView = null;
    idVPlayerFrameTheaterView.setOnClickListener(null);
    idVPlayerFrameTheaterView = null;

    super.unbind();
  }
}
