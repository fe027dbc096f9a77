/*
 * Binds film entries to rows that show a cover image, an optional label, a title and a
 * description, and reports the position of a tapped row to a FilmListListener. Glide loads the
 * cover from coverUrl, and the entry's type picks the label. The adapter reads the list given to
 * its constructor, so whoever changes that list must notify the adapter.
 */
package com.gd.androidshortvideo.module.main.theater.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.theater.FilmListBean;

import java.util.List;

public class VFilmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<FilmListBean.DataBean> mList;

    private FilmListListener mListener;

    public VFilmListAdapter(Context context, List<FilmListBean.DataBean> list, FilmListListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_film_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            FilmListBean.DataBean bean = mList.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            // Glide.with(mContext) ties the request to that context's lifecycle, and the same
            // drawable shows while the image loads and when the load fails.
            Glide.with(mContext).load(bean.coverUrl)
                    .placeholder(R.drawable.v_svg_error_img_icon)
                    .error(R.drawable.v_svg_error_img_icon).into(holder.id_v_film_list_image);

            // Type 1 and type 2 each show their own fixed label; any other type, for example 0,
            // hides the label view.
            String category = "";
            if (bean.type == 1) {
                holder.id_v_film_list_category.setVisibility(View.VISIBLE);
                category = "推薦";
            } else if (bean.type == 2) {
                holder.id_v_film_list_category.setVisibility(View.VISIBLE);
                category = "火爆";
            }else{
                holder.id_v_film_list_category.setVisibility(View.GONE);
            }
            // Runs in every branch, so a recycled row with a hidden label gets empty text instead
            // of the previous film's label.
            holder.id_v_film_list_category.setText(category);
            holder.id_v_film_list_title.setText(bean.filmName);
            holder.id_v_film_list_category_text.setText(bean.filmDescription);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListener != null) {
                        // The listener receives only the position, which indexes mList as it was
                        // when this row was bound.
                        mListener.onPlay(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_v_film_list_image)
        ImageView id_v_film_list_image;
        @BindView(R.id.id_v_film_list_category)
        TextView id_v_film_list_category;
        @BindView(R.id.id_v_film_list_title)
        TextView id_v_film_list_title;
        @BindView(R.id.id_v_film_list_category_text)
        TextView id_v_film_list_category_text;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface FilmListListener {

        void onPlay(int position);
    }
}
