// Stand-in for XBanner: a banner that pages through one ImageView per item. The app's loader
// fills each page's ImageView; tapping a page calls the click listener with the banner, the item,
// the page's view and the item's position. With hand loop on, swiping past the last item goes on
// to the first (and back).
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    /** With hand loop, the pager holds this many rounds of the items and starts in the middle one. */
    private static final int LOOP_ROUNDS = 100;

    private final ViewPager pager;
    private final List<SimpleBannerInfo> items = new ArrayList<>();
    private boolean handLoop;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
        refresh();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        items.clear();
        items.addAll(models);
        refresh();
    }

    private boolean looping() {
        return handLoop && items.size() > 1;
    }

    private void refresh() {
        pager.setAdapter(new Pages());
        if (looping()) {
            pager.setCurrentItem(items.size() * (LOOP_ROUNDS / 2), false);
        }
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? items.size() * LOOP_ROUNDS : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            final int position = page % items.size();
            final SimpleBannerInfo model = items.get(position);
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, model, view, position);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }
    }
}
