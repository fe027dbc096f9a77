/*
 * Connects VLastVideoDialog's annotated fields and onClick handler to the views of an inflated
 * layout, and removes that connection on unbind. The constructor looks up each required view in
 * source and stores it in the dialog's public field. For the three clickable views it also keeps
 * its own reference and installs a debounced listener that forwards to target.onClick. unbind
 * nulls the dialog's fields and clears those listeners, and may run only once.
 */
package com.gd.androidshortvideo.video.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

/**
 * 最后一页视频
 */
public class VLastVideoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker for bindings already cleared.
   */
  private VLastVideoDialog target;

  /**
   * Kept so unbind can detach the listener after the dialog's own field has been nulled; the same
   * holds for the two fields below.
   */
  private View exchangeCodeCopyView;

  private View downloadGameView;

  private View closeView;


  public VLastVideoDialog_ViewBinding(VLastVideoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, so a mismatched layout fails at bind time.
    target.id_v_last_video_exchange_content = Utils.findRequiredViewAsType(source, R.id.id_v_last_video_exchange_content, "field 'id_v_last_video_exchange_content'", TextView.class);
    target.id_v_last_video_exchange_code = Utils.findRequiredViewAsType(source, R.id.id_v_last_video_exchange_code, "field 'id_v_last_video_exchange_code'", TextView.class);

    // One local view is reused for each clickable control, in the same order each time: find it,
    // cast it to the field's type, remember it, give it a listener.
    View view = Utils.findRequiredView(source, R.id.id_v_last_video_exchange_code_copy, "field 'id_v_last_video_exchange_code_copy' and method 'onClick'");
    target.id_v_last_video_exchange_code_copy = Utils.castView(view, R.id.id_v_last_video_exchange_code_copy, "field 'id_v_last_video_exchange_code_copy'", TextView.class);
    exchangeCodeCopyView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.id_v_last_video_download_game, "field 'id_v_last_video_download_game' and method 'onClick'");
    target.id_v_last_video_download_game = Utils.castView(view, R.id.id_v_last_video_download_game, "field 'id_v_last_video_download_game'", Button.class);
    downloadGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.id_v_last_video_close, "field 'id_v_last_video_close' and method 'onClick'");
    target.id_v_last_video_close = Utils.castView(view, R.id.id_v_last_video_close, "field 'id_v_last_video_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VLastVideoDialog target = this.target;
    // A second unbind stops here instead of reaching the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_last_video_exchange_content = null;
    target.id_v_last_video_exchange_code = null;
    target.id_v_last_video_exchange_code_copy = null;
    target.id_v_last_video_download_game = null;
    target.id_v_last_video_close = null;

    // Detaching the listeners keeps a late click from reaching a dialog whose fields are now null.
    exchangeCodeCopyView.setOnClickListener(null);
    exchangeCodeCopyView = null;
    downloadGameView.setOnClickListener(null);
    downloadGameView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
