/*
 * Binds a presenter to the fragment's view lifecycle. It is created and started in
 * onActivityCreated, which runs after onCreateView. It is resumed on every onResume and detached
 * in onDestroyView.
 */
package com.gd.androidshortvideo.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseMVPFragment<T extends BaseMVPPresenter> extends Fragment implements BaseMVPView {
    private final static String TAG = "BaseMVPFragment";
    private T mPresenter;
    private Context mContext;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is made each time this callback runs, so a fragment whose view is
        // recreated gets a fresh presenter.
        mPresenter = createPresenter();
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes onActivityCreated has already assigned mPresenter.
        mPresenter.resume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here ties subscriptions to the view, not to the fragment instance.
        mPresenter.onDetach();
    }

    protected abstract T createPresenter();

    protected T getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

}
