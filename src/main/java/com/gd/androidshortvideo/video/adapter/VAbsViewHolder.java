/*
 * Abstract base for RecyclerView view holders that adds nothing beyond storing the item view.
 */
package com.gd.androidshortvideo.video.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class VAbsViewHolder extends RecyclerView.ViewHolder {

    public VAbsViewHolder(View itemView) {
        super(itemView);
    }

}
