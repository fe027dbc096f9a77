/*
 * ButterKnife view binding for BaseActivity. It fills the two toolbar fields from a root view and
 * clears them again on unbind.
 */
package com.gd.androidshortvideo.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // An optional lookup returns null for an absent id instead of throwing, which matches the
    // @Nullable fields.
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.id_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.id_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // unbind is one-shot, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
  }
}
