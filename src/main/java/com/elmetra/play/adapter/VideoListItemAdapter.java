/*
 * Shows local videos as a grid of square thumbnails, each with its duration text. Glide's frame(0)
 * requests the frame at time zero as the thumbnail. setData swaps the list without notifying the
 * RecyclerView, so the caller must refresh. A tap reports the bound item through
 * IOnItemSelectedListener once the position is checked against the current list.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elmetra.dms.R;
import com.elmetra.play.interfaces.IOnItemSelectedListener;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.util.MediaUtil;

import java.util.List;

public class VideoListItemAdapter extends RecyclerView.Adapter<VideoListItemAdapter.ViewHolder> {
    private List<LocalMediaInfo> list;
    private Context mContext;
    private IOnItemSelectedListener listener;
    private String mediaType = "video";
    private RequestOptions options;
    int imagewidth = 0;

    public VideoListItemAdapter(Context context, List<LocalMediaInfo> list) {
        mContext = context;
        this.list = list;
        // Subtracts 4 px instead of the 8 px used by the image grids; for example, 1080 px gives
        // (1080 - 4) / 3 = 358.
        imagewidth = (context.getResources().getDisplayMetrics().widthPixels - 4) / 3;
        // The same default image serves as placeholder and error result, so a file that yields no
        // frame still shows an image.
        options = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .override(imagewidth, imagewidth)
                .frame(0);
    }

    public void setIOnItemSelectedListener(IOnItemSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * No notify call follows, and the list must be non-null because getItemCount reads its size.
     */
    public void setData(List<LocalMediaInfo> list, String mediaType) {
        this.list = list;
        this.mediaType = mediaType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Catching here means the duration text below is still set when starting the request
        // throws, for example when Glide.with gets a destroyed Activity and throws
        // IllegalArgumentException.
        try {
            Glide.with(mContext).asDrawable().load(list.get(position).getLocalPath()).skipMemoryCache(true).apply(options).into(holder.logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getDuration is formatted by MediaUtil.stringForTime with its second argument false.
        holder.time.setText(MediaUtil.stringForTime(list.get(position).getDuration(), false));

        holder.itemView.setOnClickListener((v) -> {
            if (listener == null) {
                return;
            }
            // The position was captured at bind time; after setData swaps in a shorter list, this
            // check skips the call instead of throwing IndexOutOfBoundsException.
            if (list != null && list.size() > position) {
                listener.onSelected(list.get(position), position);
            }

        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.logo);
            time = itemView.findViewById(R.id.time);

            // Forces a square cell matching the override size used for the thumbnail.
            ViewGroup.LayoutParams params = logo.getLayoutParams();
            params.height = imagewidth;
            params.width = imagewidth;
            logo.setLayoutParams(params);
        }
    }
}
