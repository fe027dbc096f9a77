/*
 * Shows one agreement page in a WebView, chosen by the type string passed to launch. initData maps
 * the type to a URL string resource and a toolbar title. initView builds the WebView, adds it to
 * the bound RelativeLayout and loads the URL. onDestroy tears the WebView down again. The URL is
 * read in initView, so it holds the page only if initData has already set it.
 */
package com.gd.androidshortvideo.module.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;

/**
 * Agreement page: "0" service agreement, "1" privacy, "2" pay/points agreement.
 */
public class VProtocolA extends BaseActivity<VProtocolP> implements VProtocolC.V {

    private static final String TYPE = "type";
    /**
     * loadUrl starts empty and stays empty when the extra is missing or is not "0", "1" or "2"; in
     * that case no title is set either.
     */
    private String mType, loadUrl = "";
    @BindView(R.id.id_protocol_relative)
    public RelativeLayout id_protocol_relative;
    private WebView webView;

    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, VProtocolA.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.v_protocol_activity_layout;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mType = getIntent().getStringExtra(TYPE);
        }
        if ("0".equals(mType)) {
            loadUrl = getString(R.string.v_url_serviceterms);
            if (getToolbarTitle() != null) getToolbarTitle().setText(R.string.v_setting_user_service);
        } else if ("1".equals(mType)) {
            loadUrl = getString(R.string.v_url_private);
            if (getToolbarTitle() != null) getToolbarTitle().setText(R.string.v_user_service_privacy);
        } else if ("2".equals(mType)) {
            loadUrl = getString(R.string.v_url_agreement);
            if (getToolbarTitle() != null) getToolbarTitle().setText(R.string.v_pay_points_pay_agreement_less);
        }
    }

    @Override
    protected void initView() {
        // The WebView is created in code and added to the container, so this activity holds the
        // only reference, which onDestroy releases.
        webView = new WebView(this);
        id_protocol_relative.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each opening fetch the page from the network instead of using a
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(loadUrl);
        // Links open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes a second call harmless; webView is cleared last, after it has been
        // destroyed and detached from the container.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            id_protocol_relative.removeView(webView);
            webView = null;
        }
    }

    @Override
    protected VProtocolP createPresenter() {
        return new VProtocolP(this);
    }
}
