/*
 * Base activity that places page setup on top of the MVP lifecycle: content layout, view binding,
 * a transparent status bar with dark icons, an optional toolbar with a back arrow, one modal
 * progress dialog, and custom open and close animations. BaseMVPActivity calls init after creating
 * the presenter and before starting it. Subclasses supply getLayout, then initData, then initView,
 * in that order.
 */
package com.gd.androidshortvideo.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.utils.VUtils;

public abstract class BaseActivity<T extends BaseMVPPresenter> extends BaseMVPActivity<T> {

    /**
     * Both toolbar fields are optional, because the generated binding uses an optional lookup. A
     * layout without these ids leaves them null, and every use checks for that.
     */
    @Nullable
    @BindView(R.id.id_toolbar_title)
    public TextView mToolbarTitle;

    @Nullable
    @BindView(R.id.id_toolbar)
    public Toolbar mToolbar;
    /**
     * One dialog per activity. It is built in init, so showLoading does nothing before init runs.
     */
    private AlertDialog mProgressDialog;

    public abstract int getLayout();

    protected abstract void initView();

    @Override
    protected void init() {
        // The content must be set before ButterKnife.bind, since binding searches the inflated
        // views.
        setContentView(getLayout());
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        makeStatusBarTransparent(this);
        setStatusBarLightMode(this, true);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // With a custom title view, the activity title is copied into it and the action bar's
            // own title is hidden, so the title does not show twice.
            if (mToolbarTitle != null) {
                mToolbarTitle.setText(getTitle());
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        // The dialog is created before initData and initView so that both can already call
        // showLoading.
        setProgressDialog();
        initData();
        initView();
        VUtils.setLanguage(this);
    }
    private void setProgressDialog() {
        mProgressDialog = new AlertDialog.Builder(this, R.style.gd_custom_progress_dialog).create();
        View view = LayoutInflater.from(this).inflate(R.layout.v_progress_dialog,null);
        mProgressDialog.setView(view);
        // Not cancelable, so back presses and outside taps leave it up; only disLoading dismisses
        // it.
        mProgressDialog.setCancelable(false);
    }
    @Override
    public void showLoading() {
        if (mProgressDialog != null){
            mProgressDialog.show();
        }
    }

    @Override
    public void disLoading() {
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }

    /**
     * From Lollipop onward, it lets the window draw a transparent status bar and lays content out
     * beneath it with stable insets. Earlier versions fall back to the translucent status flag.
     */
    private static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = 0;
            option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            int vis = window.getDecorView().getSystemUiVisibility();
            // The existing visibility flags are OR-ed in so that flags set earlier are kept rather
            // than replaced.
            option = option | vis;

            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * When true, sets the light-status-bar flag so icons draw dark, and false clears it. Below
     * Marshmallow it does nothing. init always passes true.
     */
    private static void setStatusBarLightMode(Activity activity, boolean blackBrightness) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (blackBrightness) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, and adds the back arrow only when a toolbar exists and the subclass
        // has not overridden isShowBacking to return false.
        if (mToolbar != null && isShowBacking()) {
            showBack();
        }
    }

    protected boolean isShowBacking() {
        return true;
    }

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    /**
     * Without a custom title view, it falls back to the Toolbar's own title and re-installs it as
     * the support action bar.
     */
    public void setToolBarTitle(CharSequence title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        } else {
            if (mToolbar != null) {
                mToolbar.setTitle(title);
            }
            this.setSupportActionBar(mToolbar);
        }
    }

    /**
     * Only reached from onStart after mToolbar is checked for null. The arrow's click is routed to
     * onBackPressed.
     */
    private void showBack() {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon((R.drawable.v_all_back));
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.onBackPressed();
            }
        });
    }

    /**
     * 屏幕切换动画
     *
     * @param intent
     * @param requestCode
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The transition is overridden right after starting, so it applies to this launch. Plain
        // startActivity calls are not routed through here.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_open_anim, R.anim.activity_close_anim);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the close animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so a showing dialog is not left
        // attached to a destroyed activity.
        disLoading();
        super.onDestroy();
    }

    protected abstract void initData();

    /**
     * Shortcut for reading a string resource through this activity's Resources.
     */
    protected String getStringWithResourceId(int resourceId) {
        return getResources().getString(resourceId);
    }
}
