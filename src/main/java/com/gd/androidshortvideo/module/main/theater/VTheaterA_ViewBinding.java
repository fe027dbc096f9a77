/*
 * Connects the theater screen's layout views to the fields of a VTheaterA and routes clicks on the
 * home tab, mine tab, search bar and category dropdown to its onClick. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the target. unbind undoes this by
 * clearing those fields and detaching the click listeners, then lets the base class unbind its own
 * part.
 */
package com.gd.androidshortvideo.module.main.theater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;
import com.stx.xhb.androidx.XBanner;

public class VTheaterA_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Stays non-null until unbind runs; unbind sets it to null first, so a second unbind throws.
     */
    private VTheaterA target;

    /**
     * Each clickable view is kept here only so unbind can remove the listener it was given.
     */
    private View homeFrameView;
    private View mineFrameView;
    private View searchLinearView;
    private View downView;

    public VTheaterA_ViewBinding(VTheaterA target) {
        // With no source given, views are searched for in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public VTheaterA_ViewBinding(VTheaterA target, View source) {
        // The base binding is set up first, before any theater view is looked up.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, and castView
        // fails if the view is not a LinearLayout, so a layout change shows up here at bind time.
        view = Utils.findRequiredView(source, R.id.id_v_player_frame_home, "field 'id_v_player_frame_home' and method 'onClick'");
        target.id_v_player_frame_home = Utils.castView(view, R.id.id_v_player_frame_home, "field 'id_v_player_frame_home'", LinearLayout.class);
        homeFrameView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_v_player_frame_mine, "field 'id_v_player_frame_mine' and method 'onClick'");
        target.id_v_player_frame_mine = Utils.castView(view, R.id.id_v_player_frame_mine, "field 'id_v_player_frame_mine'", LinearLayout.class);
        mineFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_v_theater_search_linear, "field 'id_v_theater_search_linear' and method 'onClick'");
        target.id_v_theater_search_linear = Utils.castView(view, R.id.id_v_theater_search_linear, "field 'id_v_theater_search_linear'", LinearLayout.class);
        searchLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The banner and the two lists take no clicks, so only their fields are set.
        target.id_v_theater_banner = Utils.findRequiredViewAsType(source, R.id.id_v_theater_banner, "field 'id_v_theater_banner'", XBanner.class);

        target.id_v_theater_category_list = Utils.findRequiredViewAsType(source, R.id.id_v_theater_category_list, "field 'id_v_theater_category_list'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.id_v_theater_down, "field 'id_v_theater_down' and method 'onClick'");
        target.id_v_theater_down = Utils.castView(view, R.id.id_v_theater_down, "field 'id_v_theater_down'", RelativeLayout.class);
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.id_v_theater_film_list = Utils.findRequiredViewAsType(source, R.id.id_v_theater_film_list, "field 'id_v_theater_film_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VTheaterA target = this.target;
        // Guards against a second unbind, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_player_frame_home = null;
        target.id_v_player_frame_mine = null;
        target.id_v_theater_search_linear = null;
        target.id_v_theater_banner = null;
        target.id_v_theater_category_list = null;
        target.id_v_theater_down = null;
        target.id_v_theater_film_list = null;

        // Removing the listeners releases the anonymous listeners, which hold the activity through
        // the captured target.
        homeFrameView.setOnClickListener(null);
        homeFrameView = null;

        mineFrameView.setOnClickListener(null);
        mineFrameView = null;

        searchLinearView.setOnClickListener(null);
        searchLinearView = null;

        downView.setOnClickListener(null);
        downView = null;

        super.unbind();
    }
}
