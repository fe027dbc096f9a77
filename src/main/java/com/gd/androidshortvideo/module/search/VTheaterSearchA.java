/*
 * Screen that searches films by name and lists the results in a three-column grid. initData
 * creates the result list and adapter. initView shows the clear icon while the box has text and
 * starts a search on the Enter key. search() signs a request and hands it to VTheaterSearchP,
 * which answers through getFilmListSuccess, getFilmListNoData or getFilmListFail. Tapping a result
 * opens TheaterVideoA with that film's id.
 */
package com.gd.androidshortvideo.module.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.theater.FilmListBean;
import com.gd.androidshortvideo.module.search.adapter.VTheaterSearchAdapter;
import com.gd.androidshortvideo.module.theater.TheaterVideoA;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VTheaterSearchA extends BaseActivity<VTheaterSearchP> implements VTheaterSearchC.V, View.OnClickListener {

    @BindView(R.id.id_v_theater_search_back)
    public ImageView id_v_theater_search_back;
    @BindView(R.id.id_v_theater_edittext)
    public EditText id_v_theater_edittext;
    @BindView(R.id.id_v_theater_clear)
    public ImageView id_v_theater_clear;
    @BindView(R.id.id_v_theater_search_recycler)
    public RecyclerView id_v_theater_search_recycler;
    @BindView(R.id.id_v_theater_search_no_data)
    public LinearLayout id_v_theater_search_no_data;
    private VTheaterSearchAdapter mAdapter;
    /**
     * This is the list passed to the adapter. The presenter callbacks refill it in place, and a
     * tap on a result indexes into it.
     */
    private List<FilmListBean.DataBean> mFilmList;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VTheaterSearchA.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.id_v_theater_search_back, R.id.id_v_theater_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_v_theater_search_back:
                finish();
                break;
            case R.id.id_v_theater_clear:
                // Emptying the box also hides the clear icon, because the text watcher reacts to
                // this change.
                id_v_theater_edittext.setText("");
                break;
        }
    }

    @Override
    protected void initData() {
        mFilmList = new ArrayList<>();
        mAdapter = new VTheaterSearchAdapter(this, mFilmList, new VTheaterSearchAdapter.TheaterSearchListener() {
            @Override
            public void onPlay(int position) {
                // position indexes mFilmList, so this relies on the list matching what the grid
                // shows. The id becomes a String by concatenation with an empty string.
                TheaterVideoA.launch(VTheaterSearchA.this, "" + mFilmList.get(position).id);
            }
        });
        id_v_theater_search_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        id_v_theater_search_recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        id_v_theater_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is checked after every edit, so the icon follows both typing and
                // setText calls.
                if (s.length() > 0) {
                    id_v_theater_clear.setVisibility(View.VISIBLE);
                } else {
                    id_v_theater_clear.setVisibility(View.GONE);
                }
            }
        });

        id_v_theater_edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one Enter press searches once rather than again on
                // key-up. Returning true consumes the Enter key so the EditText does not also
                // handle it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // The text is sent as typed, without trimming.
                            search(id_v_theater_edittext.getText().toString());
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }


    private void search(String key) {
        //网络请求
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String platform = "Google";
        String comefrom = "android";
        String machineid = VApplication.sAndroidId;
        String timestamp = DateUtil.getCurTimeLong() + "";
        String signSalt = "SIGN_SALT_PLACEHOLDER";
        // The signature is the MD5 of openId, token, platform, comefrom, machineid, timestamp and
        // signSalt, joined in that order. Language, paging and the search key are not part of it.
        String signature = MD5Util.md5(openId + token + platform + comefrom + machineid + timestamp + signSalt);
        String language = VUtils.getLanguage(this);
        // The arguments after language are page number "1", page size "999", the search key, an
        // empty category id and query type "4", in the parameter order of
        // VTheaterSearchP.getFilmList.
        mPresenter.getFilmList(this,
                openId,
                token,
                platform,
                comefrom,
                machineid,
                timestamp,
                language,
                "1",
                "999",
                key,
                "",
                "4",
                signature);
    }


    @Override
    protected VTheaterSearchP createPresenter() {
        return new VTheaterSearchP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_theater_search;
    }

    @Override
    public Context mContext() {
        return this;
    }

    @Override
    public void getFilmListSuccess(List<FilmListBean.DataBean> dataBean) {
        id_v_theater_search_no_data.setVisibility(View.GONE);
        // Clearing before addAll replaces the previous search's results instead of appending to
        // them.
        mFilmList.clear();
        mFilmList.addAll(dataBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFilmListFail(String msg) {
        // A failure hides the no-data view, leaves the previous results in the grid, and shows msg
        // as a toast.
        id_v_theater_search_no_data.setVisibility(View.GONE);
        VToast.makeText(this, msg);
    }

    @Override
    public void getFilmListNoData() {
        // No data shows the empty view and clears the grid, so results from an earlier search
        // disappear.
        id_v_theater_search_no_data.setVisibility(View.VISIBLE);
        mFilmList.clear();
        mAdapter.notifyDataSetChanged();
    }
}
