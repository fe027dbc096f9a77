/*
 * Binds a presenter to the activity lifecycle. onCreate creates the presenter, runs the subclass
 * init, and then starts the presenter. onResume resumes it each time, and onDestroy detaches it.
 */
package com.gd.androidshortvideo.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseMVPActivity<T extends BaseMVPPresenter> extends AppCompatActivity implements BaseMVPView {
    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before init, so subclass setup can use it. start runs after init,
        // so the views are ready.
        mPresenter = createPresenter();
        init();
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    protected abstract void init();

    protected abstract T createPresenter();

    /**
     * Creates the presenter lazily when it is asked for before onCreate has assigned one.
     */
    protected T getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Detaching drops the presenter's view reference and disposes its subscriptions before the
        // activity is torn down.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroy();
    }

}
