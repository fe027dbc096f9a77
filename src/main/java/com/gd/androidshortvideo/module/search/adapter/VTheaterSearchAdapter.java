/*
 * Shows search results as a list of film rows, each with a cover image, an optional category tag,
 * a title and a description. The constructor keeps the caller's list and listener. Every row uses
 * one layout, whose views the ViewHolder binds through ButterKnife. A tap on a row reports its
 * position back through TheaterSearchListener.
 */
package com.gd.androidshortvideo.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.theater.FilmListBean;

import java.util.List;

public class VTheaterSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes show up once the adapter is
     * notified. It must not be null because getItemCount reads its size.
     */
    private List<FilmListBean.DataBean> mList;
    private TheaterSearchListener mListener;

    public VTheaterSearchAdapter(Context context, List<FilmListBean.DataBean> list, TheaterSearchListener listener){
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_film_list_item, parent, false);
        return new VTheaterSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VTheaterSearchAdapter.ViewHolder) {
            FilmListBean.DataBean dataBean = mList.get(position);
            ((ViewHolder) holder).id_v_film_list_category.setVisibility(View.VISIBLE);
            // The same drawable is shown while the cover loads and when it fails to load.
            Glide.with(mContext).load(dataBean.coverUrl).placeholder(R.drawable.v_svg_error_img_icon).
                    error(R.drawable.v_svg_error_img_icon).into(((ViewHolder) holder).id_v_film_list_image);
            String category = "";
            // Type 1 and type 2 each get their own fixed label. Any other type leaves the text
            // empty and hides the tag.
            if (dataBean.type == 1) {
                category = "推薦";
            } else if (dataBean.type == 2) {
                category = "熱門";
            } else {
                ((ViewHolder) holder).id_v_film_list_category.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).id_v_film_list_category.setText(category);
            ((ViewHolder) holder).id_v_film_list_title.setText(dataBean.filmName);
            ((ViewHolder) holder).id_v_film_list_category_text.setText(dataBean.filmDescription);

            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Passes the position captured when this row was bound.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TheaterSearchListener{
        /**
         * pos is the adapter position of the tapped row, an index into the list given to the
         * constructor.
         */
        void onPlay(int pos);
    }
}
