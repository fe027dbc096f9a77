/*
 * Base presenter holding a reference to its view and an RxJava CompositeDisposable. The base
 * activity and fragment call start, resume and onDetach in lifecycle order. Subscriptions added
 * through addDisposable are all disposed together when onDetach runs.
 */
package com.gd.androidshortvideo.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMVPPresenter<T extends BaseMVPView> {

    protected T mView;

    protected BaseMVPPresenter(T view) {
        mView = view;
    }

    protected abstract void start();

    protected void resume() {
    }

    private CompositeDisposable mCompositeDisposable;
    private static final String TAG = "BaseMVPPresenter";

    /**
     * The composite is created on the first add. Once it has been disposed, any disposable added
     * later is disposed at once.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void dispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Package-private so that only the base classes call it. Afterwards mView is null, so
     * showLoading and disLoading must not run.
     */
    void onDetach() {
        mView = null;
        dispose();
    }

    protected void showLoading() {
        mView.showLoading();
    }

    protected void disLoading() {
        mView.disLoading();
    }
}
