/*
 * Shows local images in a square grid, with a selection dot per cell driven by a list of selected
 * paths. setSelectData rebinds every row; setData does not notify, so the caller must refresh
 * after it. Taps on the right_fl area report onSelected, and taps elsewhere on the cell report
 * onItemClick, both through IOnItemListener. Unlike ImageListItemAdapter, its Glide options leave
 * the memory and disk caches enabled.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elmetra.dms.R;
import com.elmetra.play.manager.modal.LocalMediaInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.ViewHolder> {
    private List<LocalMediaInfo> list = new ArrayList<>();
    private Context mContext;
    private IOnItemListener listener;
    private RequestOptions options;
    int imagewidth = 0;
    private List<String> selectList = new ArrayList<>();

    public PhotoPickerAdapter(Context context) {
        mContext = context;
        // Same sizing as the other grids: with a 1080 px screen, (1080 - 8) / 3 = 357 px per
        // square side.
        imagewidth = (context.getResources().getDisplayMetrics().widthPixels - 8) / 3;
        options = new RequestOptions()
                .encodeQuality(60)
                .encodeFormat(Bitmap.CompressFormat.WEBP)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.default_img)
                .override(imagewidth, imagewidth);
    }

    public void setIOnItemListener(IOnItemListener listener) {
        this.listener = listener;
    }

    /**
     * No notify call follows; the list must be non-null because its size is logged here.
     */
    public void setData(List<LocalMediaInfo> list) {
        this.list = list;

        Log.e("setData", "" + list.size());
    }

    /**
     * A path counts as selected when it equals an item's getLocalPath exactly. The full
     * notifyDataSetChanged lets every dot be recomputed.
     */
    public void setSelectData(List<String> list) {
        this.selectList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (list.size() == 0) {
            return;
        }

        // Resets to the unselected dot first because holders are reused; without this, a recycled
        // cell could keep a previous row's selected dot. The loop scans the whole selection for
        // each bind, and a duplicate path only sets the same image again.
        holder.selectIv.setImageResource(R.mipmap.ic_not_selected_dot);
        for (String url : selectList) {
            if (url.equals(list.get(position).getLocalPath())) {
                holder.selectIv.setImageResource(R.mipmap.ic_selected_dot);
            }
        }

        Glide.with(mContext).asDrawable()
                .load(list.get(position).getLocalPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(holder.logo);

        // The lambdas capture the position passed to this bind, so they are replaced on each bind
        // to stay in step with the row.
        holder.rightFl.setOnClickListener((v) -> {
            if (listener != null) {
                if (list.size() == 0) {
                    return;
                }
                listener.onSelected(list.get(position), position);
            }
        });

        // A click consumed by rightFl does not reach this listener, which keeps select and open as
        // separate actions.
        holder.itemView.setOnClickListener((v) -> {
            if (listener != null) {
                if (list.size() == 0) {
                    return;
                }
                listener.onItemClick(list.get(position), position);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView iv = holder.logo;
        if (iv != null)
            Glide.with(mContext).clear(iv);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo, selectIv;
        RelativeLayout rightFl;
        TextView index;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.logo);
            selectIv = itemView.findViewById(R.id.select_iv);
            index = itemView.findViewById(R.id.index);
            rightFl = itemView.findViewById(R.id.right_fl);


            // Forces the thumbnail to a square of imagewidth, matching the override size Glide
            // decodes to.
            ViewGroup.LayoutParams params = logo.getLayoutParams();
            params.height = imagewidth;
            params.width = imagewidth;
            logo.setLayoutParams(params);

        }
    }


    /**
     * Items are passed as Object; in this adapter they are always LocalMediaInfo entries from the
     * list.
     */
    public interface IOnItemListener {
        void onSelected(Object item, int position);

        void onItemClick(Object item, int position);
    }
}
