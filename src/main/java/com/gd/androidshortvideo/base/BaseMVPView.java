/*
 * Loading-indicator contract that presenters call and BaseActivity implements.
 */
package com.gd.androidshortvideo.base;

public interface BaseMVPView {
    void showLoading();

    void disLoading();
}
