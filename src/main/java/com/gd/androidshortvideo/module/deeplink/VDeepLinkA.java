/*
 * Handles an incoming link that names a film. initData stores the link's filmId query parameter in
 * the shared video info, and VDeepLinkP.start reads it back to fetch that film's details, so
 * initData must run before the presenter starts. On success a dialog offers to watch the film:
 * confirming sets the video info flag to 1 and opens the home screen, and dismissing the dialog
 * closes this activity. On failure a toast shows the message and the activity finishes.
 */
package com.gd.androidshortvideo.module.deeplink;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.module.main.home.VHomeA;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.view.VDeepLinkDialog;

public class VDeepLinkA extends BaseActivity<VDeepLinkP> implements VDeepLinkC.V {

    private static final String TAG = "VDeepLinkA";

    @Override
    protected void initData() {
        Log.d(TAG, "initData() called");
        // Without link data nothing is stored, and the presenter reads whatever filmId the video
        // info already holds.
        if (getIntent().getData() != null) {
            VUtils.newInstance().getVideoInfo(this).setFilmId(getIntent().getData().getQueryParameter("filmId"));
        }
    }

    @Override
    protected void initView() {
        Log.d(TAG, "initView() called");
    }

    /**
     * Builds the dialog text from string resources and appends the film title to the watch prompt.
     * For a title "X", the content is the prompt string followed directly by X.
     */
    private void showDeepLinkDialog(String title) {

        String dialogTitle = getString(R.string.v_short_video_go_watch);
        String content = getString(R.string.v_short_video_watch) + title;
        String negativeText = getString(R.string.v_close_account_cancel);
        String positiveText = getString(R.string.v_account_security_confirm);

        VDeepLinkDialog.newInstance()
                .setListener(dialogTitle, content, negativeText, positiveText, new VDeepLinkDialog.VDeepLinkListener() {
                    @Override
                    public void onPositive() {
                        // Sets flag 1 in the shared video info before opening the home screen.
                        VUtils.newInstance().getVideoInfo(VDeepLinkA.this).setFlag(1);
                        VHomeA.launch(VDeepLinkA.this);
                    }

                    @Override
                    public void onNegative() {

                    }

                    @Override
                    public void onDialogDismissed() {
                        // Runs whenever the dialog goes away, so this screen closes after either
                        // button as well.
                        finish();
                    }
                }).show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected VDeepLinkP createPresenter() {
        return new VDeepLinkP(this);
    }

    @Override
    public void getVideoListSuccess(VideoListBean data) {
        // data.data must be non-null here. The presenter calls this only when the response code is
        // "1000".
        showDeepLinkDialog(data.data.filmName);
    }

    @Override
    public void getVideoListFail(String message) {
        VToast.makeText(this, message);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_deeplink_dialog;
    }

    /**
     * Gives the presenter a context for reading stored login and video info.
     */
    @Override
    public Context mContext() {
        return VDeepLinkA.this;
    }
}
