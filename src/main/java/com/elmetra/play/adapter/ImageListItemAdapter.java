/*
 * Shows local media files as a grid of square thumbnails that Glide loads, three cells across the
 * screen width. setData swaps the backing list without notifying the RecyclerView, so the caller
 * must trigger the refresh. Each bind stores the row's position in its holder, so the click
 * listener created once per holder reports the item currently shown. onViewRecycled clears the
 * Glide request of a recycled holder before the view is reused.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elmetra.dms.R;
import com.elmetra.play.interfaces.IOnItemSelectedListener;
import com.elmetra.play.manager.modal.LocalMediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListItemAdapter extends RecyclerView.Adapter<ImageListItemAdapter.ViewHolder> {
    private List<LocalMediaInfo> list = new ArrayList<>();
    private Context mContext;
    private IOnItemSelectedListener listener;
    private String mediaType = "image";
    private RequestOptions options;
    /**
     * Side of each square cell in pixels, set once from the screen width. For example, a 1080 px
     * wide screen gives (1080 - 8) / 3 = 357 with integer division.
     */
    int imagewidth = 0;

    public ImageListItemAdapter(Context context) {
        mContext = context;
        imagewidth = (context.getResources().getDisplayMetrics().widthPixels - 8) / 3;
        // These options are applied after diskCacheStrategy(ALL) in onBindViewHolder, and Glide's
        // apply overrides earlier values with the ones set explicitly here. So the NONE disk
        // strategy and the skipped memory cache are the settings that take effect.
        options = new RequestOptions()
                .skipMemoryCache(true)
                .encodeQuality(60)
                .encodeFormat(Bitmap.CompressFormat.WEBP)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.default_img)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(imagewidth, imagewidth);
    }

    public void setIOnItemSelectedListener(IOnItemSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Only replaces the reference, with no notify call, so rows keep their old content until the
     * caller refreshes the adapter. The list must be non-null, because its size is logged here and
     * later read by getItemCount.
     */
    public void setData(List<LocalMediaInfo> list, String mediaType) {
        this.list = list;
        this.mediaType = mediaType;

        Log.e("setData", "" + list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (list.size() == 0) {
            return;
        }

        String url = list.get(position).getLocalPath();
        File file = new File(url);
        // Very large GIF files are loaded as a static bitmap instead of an animated drawable
        if ((url.endsWith(".gif") || url.endsWith(".GIF")) && file.exists() && file.length() >= 200 * 1024 * 1024) {
            Glide.with(mContext).asBitmap().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(holder.logo);
        } else {
            Glide.with(mContext).asDrawable().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(holder.logo);
        }

        // The click listener reads this field at click time, so it must be refreshed on every
        // bind, or a reused holder would report its previous row.
        holder.setPosition(position);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Clearing cancels any pending load for this ImageView, so a late result cannot land in a
        // view already rebound to another row.
        super.onViewRecycled(holder);
        ImageView iv = holder.logo;
        if (iv != null)
            Glide.with(mContext).clear(iv);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Not static, so it reads the adapter's imagewidth, list and listener directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.logo);
            // Overrides the layout's size so every cell is an imagewidth-by-imagewidth square that
            // matches the override size Glide decodes to.
            ViewGroup.LayoutParams params = logo.getLayoutParams();
            params.height = imagewidth;
            params.width = imagewidth;
            logo.setLayoutParams(params);

            // Set once per holder rather than on each bind. It depends on the position field kept
            // current by setPosition.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (list.size() == 0) {
                            return;
                        }
                        listener.onSelected(list.get(position), position);
                    }

                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
