/*
 * Binds VPlayGameKeyDialog's close icon and play button, routing clicks from both through
 * debounced listeners to its onClick, and clears fields and listeners on unbind. The one-argument
 * constructor searches the dialog window's decor view, and the other searches a given root.
 */
package com.gd.androidshortvideo.video.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

/**
 * 视频播放游戏介绍弹窗
 */
public class VPlayGameKeyDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; also serves as the check against unbinding twice.
   */
  private VPlayGameKeyDialog target;

  private View closeView;

  private View nowPlayGameView;

  /**
   * Works only once the dialog's content is installed, since the lookup runs over the window's
   * decor view.
   */
  public VPlayGameKeyDialog_ViewBinding(VPlayGameKeyDialog fragment) {
    this(fragment, fragment.getWindow().getDecorView());
  }

  public VPlayGameKeyDialog_ViewBinding(VPlayGameKeyDialog target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.id_v_video_game_key_close, "field 'id_v_video_game_key_close' and method 'onClick'");
    target.id_v_video_game_key_close = Utils.castView(view, R.id.id_v_video_game_key_close, "field 'id_v_video_game_key_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    // Reuses the local view for the second control, after the first is saved in closeView.
    view = Utils.findRequiredView(source, R.id.id_v_video_now_play_game, "field 'id_v_video_now_play_game' and method 'onClick'");
    target.id_v_video_now_play_game = Utils.castView(view, R.id.id_v_video_now_play_game, "field 'id_v_video_now_play_game'", Button.class);
    nowPlayGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VPlayGameKeyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first so the dialog no longer holds the views.
    target.id_v_video_game_key_close = null;
    target.id_v_video_now_play_game = null;

    // Listener removal goes through the references saved by the constructor.
    closeView.setOnClickListener(null);
    closeView = null;
    nowPlayGameView.setOnClickListener(null);
    nowPlayGameView = null;
  }
}
