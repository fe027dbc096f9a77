/*
 * Shows the theater screen: a looping banner, a horizontal row of categories and a three-column
 * grid of films. The presenter loads categories and banners when it starts. When categories
 * arrive, getCategoryListSuccess requests the films of the first one, and a later tap on a
 * category or a choice in the category dialog asks for another. Every film request is signed the
 * same way, from the stored login, the device id and a fresh timestamp, and its results replace
 * the contents of mFilmList, which the grid adapter reads. The bottom tabs swap to the home or
 * mine screen and close this one.
 */
package com.gd.androidshortvideo.module.main.theater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.theater.BannerModel;
import com.gd.androidshortvideo.bean.theater.CategoryBean;
import com.gd.androidshortvideo.bean.theater.FilmListBean;
import com.gd.androidshortvideo.module.main.home.VHomeA;
import com.gd.androidshortvideo.module.main.mine.VMineA;
import com.gd.androidshortvideo.module.main.theater.adapter.VCategoryAdapter;
import com.gd.androidshortvideo.module.main.theater.adapter.VFilmListAdapter;
import com.gd.androidshortvideo.module.search.VTheaterSearchA;
import com.gd.androidshortvideo.module.theater.TheaterVideoA;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.view.VTheaterCategoryDialog;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class VTheaterA extends BaseActivity<VTheaterP> implements VTheaterC.V, View.OnClickListener {
    @BindView(R.id.id_v_player_frame_home)
    public LinearLayout id_v_player_frame_home;
    @BindView(R.id.id_v_player_frame_mine)
    public LinearLayout id_v_player_frame_mine;
    @BindView(R.id.id_v_theater_search_linear)
    public LinearLayout id_v_theater_search_linear;
    @BindView(R.id.id_v_theater_banner)
    public XBanner id_v_theater_banner;
    @BindView(R.id.id_v_theater_category_list)
    public RecyclerView id_v_theater_category_list;
    @BindView(R.id.id_v_theater_down)
    public RelativeLayout id_v_theater_down;
    @BindView(R.id.id_v_theater_film_list)
    public RecyclerView id_v_theater_film_list;
    /**
     * Shared with the category adapter and the category dialog, and refilled in place so both keep
     * seeing the current list.
     */
    private List<CategoryBean.DataBean> mCategoryList;

    private VCategoryAdapter mCategoryAdapter;

    /**
     * Backing list of the film grid; film results replace its contents rather than being appended,
     * so only one category's films show at a time.
     */
    private List<FilmListBean.DataBean> mFilmList;
    private VFilmListAdapter mFilmListAdapter;
    private long firstTime = 0;
    /**
     * Holds the banner entries in the same order as the banner's pages, so a click position
     * indexes straight into this list.
     */
    private List<BannerModel> mBanner;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VTheaterA.class));
    }

    @Override
    protected void initData() {
        // The adapters built in initView keep these same list instances, so the lists have to
        // exist before initView runs.
        mCategoryList = new ArrayList<>();
        mFilmList = new ArrayList<>();
        mBanner = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // A category tap requests page "1" with up to "999" films, no search text and queryType
        // "3" for the tapped category. For example, tapping position 2 sends categoryId "" +
        // mCategoryList.get(2).id.
        mCategoryAdapter = new VCategoryAdapter(VTheaterA.this, mCategoryList, new VCategoryAdapter.CategoryListener() {
            @Override
            public void click(int position) {
                String openid = VUtils.newInstance().getLoginInfoSP(VTheaterA.this).getOpenId();
                String token = VUtils.newInstance().getLoginInfoSP(VTheaterA.this).getToken();
                String platform = "Google";
                String comefrom = "android";
                String machineid = VApplication.sAndroidId;
                String timestamp = DateUtil.getCurTimeLong() + "";
                // The hash joins openid, token, platform, comefrom, machine id and timestamp, then
                // a fixed suffix; the timestamp passed alongside is the same string that went into
                // the hash.
                String signature = MD5Util.md5(openid + token + platform + comefrom + machineid + timestamp + "SIGNATURE_KEY_PLACEHOLDER");
                String language = VUtils.getLanguage(VTheaterA.this);

                mPresenter.getFilmList(VTheaterA.this, openid, token, platform, comefrom, machineid, timestamp, language, "1", "999", "", "" + mCategoryList.get(position).id, "3", signature);
            }
        });
        id_v_theater_category_list.setAdapter(mCategoryAdapter);
        id_v_theater_category_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Marks index 0 as selected, matching the first category that getCategoryListSuccess loads
        // films for.
        mCategoryAdapter.setSelectedItem(0);

        // Tapping a film opens TheaterVideoA with that film's id as a string.
        mFilmListAdapter = new VFilmListAdapter(this, mFilmList, new VFilmListAdapter.FilmListListener() {
            @Override
            public void onPlay(int position) {
                TheaterVideoA.launch(VTheaterA.this, mFilmList.get(position).id + "");
            }
        });
        id_v_theater_film_list.setLayoutManager(new GridLayoutManager(this, 3));
        id_v_theater_film_list.setAdapter(mFilmListAdapter);

        // Lets the user swipe the banner by hand; each page's image is loaded from the BannerModel
        // URL with corners rounded by 20 pixels.
        id_v_theater_banner.setHandLoop(true);
        id_v_theater_banner.loadImage((banner, model, view, position) -> {
            Glide.with(VTheaterA.this)
                    .load(((BannerModel) model).getXBannerUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into((ImageView) view);
        });
        // position indexes mBanner, which holds the same entries that getBannerSuccess set on the
        // banner.
        id_v_theater_banner.setOnItemClickListener((banner, model, view, position) -> {
            TheaterVideoA.launch(this, mBanner.get(position).id);
        });
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Passing 0 for both animations turns off the transition when another screen is opened
        // through this method.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        // Closing works the same way: the screen goes away without an exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected VTheaterP createPresenter() {
        return new VTheaterP(this);
    }

    @Override
    @OnClick({R.id.id_v_player_frame_home, R.id.id_v_player_frame_mine,R.id.id_v_theater_down, R.id.id_v_theater_search_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            // Home and mine finish this screen after launching theirs, so the tab screens replace
            // one another instead of stacking; search leaves this screen open underneath.
            case R.id.id_v_player_frame_home:
                VHomeA.launch(this);
                finish();
                break;
            case R.id.id_v_player_frame_mine:
                VMineA.launch(this);
                finish();
                break;
            case R.id.id_v_theater_down: {
                // The dialog shows the same category list and returns the chosen category id as a
                // string, which is sent as is, with the same paging and queryType as a category
                // tap.
                new VTheaterCategoryDialog(this, mCategoryList, new VTheaterCategoryDialog.VTheaterCategoryListener() {
                    @Override
                    public void onConfirm(String categoryId) {
                        String openid = VUtils.newInstance().getLoginInfoSP(VTheaterA.this).getOpenId();
                        String token = VUtils.newInstance().getLoginInfoSP(VTheaterA.this).getToken();
                        String platform = "Google";
                        String comefrom = "android";
                        String machineid = VApplication.sAndroidId;
                        String timestamp = DateUtil.getCurTimeLong() + "";
                        String signature = MD5Util.md5(openid + token + platform + comefrom + machineid + timestamp + "SIGNATURE_KEY_PLACEHOLDER");
                        String language = VUtils.getLanguage(VTheaterA.this);

                        mPresenter.getFilmList(VTheaterA.this, openid, token, platform, comefrom, machineid, timestamp, language, "1", "999", "", categoryId, "3", signature);
                    }
                }).show();
                break;
            }
            case R.id.id_v_theater_search_linear:
                VTheaterSearchA.launch(this);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.v_main_activity_theater;
    }

    @Override
    public Context mContext() {
        return this;
    }

    @Override
    public void getFilmListSuccess(List<FilmListBean.DataBean> list) {
        // Clearing and then adding keeps the adapter's list instance while replacing its contents.
        mFilmList.clear();
        mFilmList.addAll(list);
        mFilmListAdapter.notifyDataSetChanged();

    }

    @Override
    public void getFilmListFail(String message) {
        VToast.makeText(this, message);
    }

    @Override
    public void getFilmListNoData() {
        // Clears the grid so films of the previously chosen category do not stay on screen when
        // the new one is empty, then tells the user there is no data.
        mFilmList.clear();
        mFilmListAdapter.notifyDataSetChanged();
        VToast.makeText(this, getString(R.string.v_no_data));
    }

    @Override
    public void getBannerSuccess(List<FilmListBean.DataBean> list) {
        mBanner.clear();
        // Each film becomes a BannerModel holding its id as a string and its banner URL, and the
        // new list is then handed to the banner.
        for (FilmListBean.DataBean dataBean : list) {
            mBanner.add(new BannerModel(dataBean.id + "", dataBean.bannerUrl));
        }
        id_v_theater_banner.setBannerData(mBanner);
    }

    @Override
    public void getBannerFail(String message) {
        VToast.makeText(this, message);
    }

    @Override
    public void getCategoryListSuccess(List<CategoryBean.DataBean> list) {
        // The first category of the new list becomes the default, so the list must hold at least
        // one entry for get(0) to succeed.
        mCategoryList.clear();
        mCategoryList.addAll(list);
        mCategoryAdapter.notifyDataSetChanged();

        String openid = VUtils.newInstance().getLoginInfoSP(VTheaterA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VTheaterA.this).getToken();
        String platform = "Google";
        String comefrom = "android";
        String machineid = VApplication.sAndroidId;
        String timestamp = DateUtil.getCurTimeLong() + "";
        String signature = MD5Util.md5(openid + token + platform + comefrom + machineid + timestamp + "SIGNATURE_KEY_PLACEHOLDER");
        String language = VUtils.getLanguage(this);

        mPresenter.getFilmList(this, openid, token, platform, comefrom, machineid, timestamp, language, "1", "999", "", mCategoryList.get(0).id + "", "3", signature);
    }

    @Override
    public void getCategoryListFail() {
        // Fall back to a fixed default category
        String openid = VUtils.newInstance().getLoginInfoSP(VTheaterA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VTheaterA.this).getToken();
        String platform = "Google";
        String comefrom = "android";
        String machineid = VApplication.sAndroidId;
        String timestamp = DateUtil.getCurTimeLong() + "";
        String signature = MD5Util.md5(openid + token + platform + comefrom + machineid + timestamp + "SIGNATURE_KEY_PLACEHOLDER");
        String language = VUtils.getLanguage(this);
        // 14162 is sent as the category id in place of a server-supplied one; the other arguments
        // match a normal category request.
        mPresenter.getFilmList(this, openid, token, platform, comefrom, machineid, timestamp, language, "1", "999", "",  14162 + "", "3", signature);
    }
}
