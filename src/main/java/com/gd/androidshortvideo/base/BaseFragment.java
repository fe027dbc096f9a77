/*
 * Fragment base that inflates the subclass layout, binds its views with ButterKnife, and unbinds
 * them when the view is destroyed. Loading requests are forwarded to the host activity, which must
 * implement BaseMVPView. It also offers a helper that pushes a top view below the system status
 * bar.
 */
package com.gd.androidshortvideo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<T extends BaseMVPPresenter> extends BaseMVPFragment<T> {
    /**
     * 得到当前界面的布局文件id(由子类实现)
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     *
     * @param view
     */
    public abstract void initView(View view);

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root is not attached here. The fragment
        // machinery adds the returned view itself.
        View v = inflater.inflate(getLayoutId(), null);
        // Binding happens before initView so that bound fields are already set when subclasses
        // touch them.
        bindView(v);
        initView(v);
        return v;
    }

    /**
     * 绑定view，一般在onCreateView中调用。
     *
     * @param view view
     */
    private void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, and the check avoids calling unbind in
        // that case.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * requireActivity throws if the fragment is detached. The cast fails unless the host
     * implements BaseMVPView, which BaseActivity does.
     */
    @Override
    public void showLoading() {
        ((BaseMVPView) requireActivity()).showLoading();
    }

    @Override
    public void disLoading() {
        ((BaseMVPView) requireActivity()).disLoading();
    }

    /**
     * @param topView 此界面顶部控件
     */
    protected void setStatusBarHeight(View topView) {
        // Looks up the platform's status_bar_height dimension. If it is missing, the id is 0 and
        // no padding is added. For example, 24dp at 3x density gives 72px of top padding. The
        // other three paddings are reset to 0.
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        if (resourceId > 0) {
            statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        topView.setPadding(0, statusBarHeight, 0, 0);
    }

}
