/*
 * Shows feedback photo thumbnails as square cells, each with a delete button. When isShowAddItem
 * is true, the last list entry is drawn as an add tile with a fixed icon and no delete button.
 * Images load through Glide at a fixed size with memory caching off. A tap on a cell calls
 * onItemClick and a tap on its delete button calls onSelected, both with the list entry and its
 * position.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.widget.RoundImageView;
import com.elmetra.dms.R;
import com.elmetra.play.modal.bean.FeedbackPhotoBean;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {
    private Context mContext;
    private List<FeedbackPhotoBean> list;
    private IOnItemListener listener;
    private RequestOptions options;
    /**
     * Cell side in pixels: the screen width less 86dp, divided by five. For example, 1080px with
     * 86dp as 258px gives (1080 - 258) / 5 = 164px. Glide is also told to decode at this size.
     */
    int imagewidth = 0;
    /**
     * When true, the final element of list stands for the add tile instead of a photo, so the list
     * must end with an entry reserved for it, or the last real photo is hidden behind the add
     * icon.
     */
    private boolean isShowAddItem = true;

    public FeedbackImageAdapter(Context context, List<FeedbackPhotoBean> list) {
        mContext = context;
        this.list = list;
        //计算图片宽度
        this.imagewidth = (context.getResources().getDisplayMetrics().widthPixels - DeviceUtil.dip2px(mContext, 86)) / 5;
        // error and placeholder show the default image for failed or pending loads, and frame(0)
        // asks for the first frame when the path points to a video.
        this.options = new RequestOptions()
                .skipMemoryCache(true)   //禁用内存缓存功能
                .error(R.mipmap.default_img).placeholder(R.mipmap.default_img)
                .override(imagewidth, imagewidth)
                .frame(0);
    }

    /**
     * 监听列表点击事件
     *
     * @param listener IOnItemListener
     */
    public void setIOnItemListener(IOnItemListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据
     *
     * @param list List<FeedbackPhotoBean>
     */
    public void setData(List<FeedbackPhotoBean> list) {
        this.list = list;
    }

    public void setShowAddItem(boolean showAddItem) {
        isShowAddItem = showAddItem;
    }

    @NonNull
    @Override
    public FeedbackImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_image_list, parent, false);
        return new FeedbackImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackImageAdapter.ViewHolder holder, final int position) {
        try {
            // The source is the add icon resource at the last position when the add tile is on,
            // and otherwise the photo's filePath. Casting both branches to Object lets them share
            // one load call.
            Glide.with(mContext).asDrawable()
                    .load((isShowAddItem && position == list.size() - 1) ? (Object) R.mipmap.ic_feedback_add : (Object) list.get(position).filePath)
                    .skipMemoryCache(true)   //禁用内存缓存功能
                    .apply(options)
                    .into(holder.logo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                if (list == null)
                    return;
                listener.onItemClick(list.get(position), position);
            }
        });
        // The delete button is hidden only on the add tile; with the flag off, every cell,
        // including the last, shows it.
        holder.deleteIv.setVisibility(position >= list.size() - 1 && isShowAddItem ? View.GONE : View.VISIBLE);
        holder.deleteIv.setOnClickListener(v -> {
            if (listener != null) {
                if (list == null)
                    return;
                listener.onSelected(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the add tile, and needs a non-null list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView logo;
        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            deleteIv = itemView.findViewById(R.id.delete_iv);
            ViewGroup.LayoutParams layoutparams = logo.getLayoutParams();
            layoutparams.height = imagewidth;
            layoutparams.width = imagewidth;
            logo.setLayoutParams(layoutparams);
        }
    }

    /**
     * onItemClick reports taps on a cell and onSelected reports taps on its delete button, each
     * with the entry and its position.
     */
    public interface IOnItemListener {
        void onItemClick(Object object, int position);

        void onSelected(Object object, int position);
    }
}
