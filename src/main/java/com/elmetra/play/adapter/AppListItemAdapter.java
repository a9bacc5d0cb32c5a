/*
 * Shows a grid of apps built from AppInfo items, with each name and a Base64-encoded icon, and
 * marks apps whose package names appear in a selection map with a badge showing the mapped value.
 * New lists go through an AsyncListDiffer, so setData compares lists on a background thread and
 * posts the row updates itself, while setSelectData replaces the map and redraws every row. Once
 * the map holds three or more entries, each unselected row is dimmed with an overlay and gray
 * text. Icon cells are sized once from the screen width, and a row tap hands the item and its
 * position to the listener.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.dms.R;
import com.elmetra.play.interfaces.IOnItemSelectedListener;
import com.elmetra.play.modal.AppInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class AppListItemAdapter extends RecyclerView.Adapter<AppListItemAdapter.ViewHolder> {
    private Context mContext;
    private RequestOptions options;
    private IOnItemSelectedListener listener;
    /**
     * Side length in pixels of each square icon cell. It is computed in the constructor and read
     * by every ViewHolder when the holder is built, so it must be set before any row is created.
     */
    int imagewidth = 0;

    /**
     * Keys are package names of selected apps, and each value is the text shown in that row's
     * badge. The map's size drives the dimming threshold in onBindViewHolder, and setSelectData
     * swaps in the caller's map by reference.
     */
    private LinkedHashMap<String, String> selectMap = new LinkedHashMap<>();

    private final AsyncListDiffer<AppInfo> mDiffer;

    public AppListItemAdapter(Context context) {
        mContext = context;
        //计算图片宽度
        imagewidth = (context.getResources().getDisplayMetrics().widthPixels - DeviceUtil.dip2px(context, 75)) / 4;
        // Icons are center-cropped, then rounded at 16dp. The width above splits the screen, less
        // 75dp, into four cells: a 1080px screen where 75dp is 225px gives (1080 - 225) / 4 =
        // 213px.
        options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DeviceUtil.dip2px(context, 16)));
        // The differ holds the current list and calls this adapter's notify methods itself, so
        // setData needs no notify call; items are compared through UserDiffCallback.
        mDiffer = new AsyncListDiffer<AppInfo>(this, new UserDiffCallback());
    }

    /**
     * 监听列表点击事件
     *
     * @param listener IOnItemSelectedListener
     */
    public void setIOnItemSelectedListener(IOnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据
     *
     * @param list List<AppInfo>
     */
    public void setData(List<AppInfo> list) {
        // Returns at once, and getCurrentList still returns the old list until the background diff
        // is done and committed.
        mDiffer.submitList(list);
    }

    public void setSelectData(LinkedHashMap<String, String> map) {
        selectMap = map;
        // A full redraw is needed because a selection change alters no item in the differ's list,
        // so the differ would see nothing to update.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppListItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_app_list, parent, false);
        return new AppListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppListItemAdapter.ViewHolder holder, int position) {
        //取出数据
        List<AppInfo> currentList = mDiffer.getCurrentList();
        // Both guards leave the row as it was last bound when the differ's current list has no
        // item at this position.
        if (currentList.size() == 0) {
            return;
        }
        if (position >= currentList.size()) {
            return;
        }
        //设置名称
        holder.name.setText(currentList.get(position).appName);
        // With three or more selections, every row starts dimmed with an overlay and gray name,
        // and the loop below undoes this for selected rows, so only unselected rows stay dimmed.
        // With fewer selections, the overlay is hidden and the name gets a fixed dark color.
        if (selectMap.size() >= 3) {
            holder.logo_bg1.setVisibility(View.VISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_gray));
        } else {
            holder.logo_bg1.setVisibility(View.GONE);
            holder.name.setTextColor(Color.parseColor("#FF36404D"));
        }
        //图标
        byte[] decodedString = Base64.decode(currentList.get(position).icon, Base64.DEFAULT);
        // The icon text is Base64 decoded to raw bytes; decodeByteArray returns null if those
        // bytes are not a decodable image.
        Bitmap decodedbitMap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        // The bitmap is passed through Glide only so that the crop and rounding options are
        // applied.
        Glide.with(mContext).load(decodedbitMap).apply(options).into(holder.logo);

        //判断是否被选中
        holder.rightFl.setVisibility(View.INVISIBLE);
        // The badge and the selected background are reset before the loop because holders are
        // recycled. Without this, a row would keep the selected look of an app it showed earlier.
        holder.logo.setBackgroundColor(0);
        // Scans the map keys one by one. On a match, the badge shows the value for this package,
        // and the selected look overrides any dimming set above.
        for (String key : selectMap.keySet()) {
            if (key.equals(currentList.get(position).packageName)) {
                holder.index.setText("" + selectMap.get(key));
                holder.logo.setBackgroundResource(R.drawable.btn_app_selected_bg);
                holder.rightFl.setVisibility(View.VISIBLE);
                //选中
                holder.name.setTextColor(Color.parseColor("#FF36404D"));
                holder.logo_bg1.setVisibility(View.GONE);
            }
        }
        // The lambda captures currentList and position at bind time, so a tap reports the item
        // from the list that was current when this row was last bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                if (currentList.size() == 0)
                    return;
                listener.onSelected(currentList.get(position), position);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Counts the differ's committed list, not the list most recently passed to setData.
        return mDiffer.getCurrentList().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        FrameLayout rightFl;
        TextView index;
        FrameLayout logo_bg1;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            logo_bg1 = itemView.findViewById(R.id.logo_bg1);
            name = itemView.findViewById(R.id.name);

            rightFl = itemView.findViewById(R.id.right_fl);
            index = itemView.findViewById(R.id.index);
            // The icon and its overlay are both forced to the same imagewidth square, so the
            // overlay covers the icon exactly.
            ViewGroup.LayoutParams layoutparams = logo.getLayoutParams();
            layoutparams.height = imagewidth;
            layoutparams.width = imagewidth;
            logo.setLayoutParams(layoutparams);

            ViewGroup.LayoutParams layoutparams1 = logo_bg1.getLayoutParams();
            layoutparams1.height = imagewidth;
            layoutparams1.width = imagewidth;
            logo_bg1.setLayoutParams(layoutparams1);
        }
    }

    /**
     * Both checks compare AppInfo.toString() output, so items count as the same only when their
     * whole string forms match. Any change to that string is therefore treated as a removal plus
     * an insertion, not as a content change.
     */
    public static class UserDiffCallback extends DiffUtil.ItemCallback<AppInfo> {
        @Override
        public boolean areItemsTheSame(@NonNull AppInfo oldItem, @NonNull AppInfo newItem) {
            return Objects.equals(oldItem.toString(), newItem.toString());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AppInfo oldItem, @NonNull AppInfo newItem) {
            return Objects.equals(oldItem.toString(), newItem.toString());
        }
    }
}
