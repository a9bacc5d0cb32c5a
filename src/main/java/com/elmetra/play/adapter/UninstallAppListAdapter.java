/*
 * Lists installed apps with an icon, a name, and an uninstall button. The button is shown only
 * when appType equals "0". Each bind decodes the Base64 icon into a bitmap on the calling thread,
 * then lets Glide center-crop it and round its corners by 4 dp. Tapping the uninstall text reports
 * the app and its position through IOnItemSelectedListener.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.dms.R;
import com.elmetra.play.interfaces.IOnItemSelectedListener;
import com.elmetra.play.modal.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class UninstallAppListAdapter extends RecyclerView.Adapter<UninstallAppListAdapter.ViewHolder> {
    private List<AppInfo> list = new ArrayList<>();
    private Context mContext;
    private IOnItemSelectedListener listener;
    private RequestOptions options;
    int imagewidth = 0;

    /**
     * The list is stored as given and must be non-null, because getItemCount reads its size.
     */
    public UninstallAppListAdapter(Context context, List<AppInfo> list) {
        mContext = context;
        this.list = list;
        imagewidth = (context.getResources().getDisplayMetrics().widthPixels - 80) / 3;
        options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DeviceUtil.dip2px(context, 4)))
                .placeholder(R.mipmap.default_music);
    }

    public void setIOnItemSelectedListener(IOnItemSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Unlike the media adapters, it refreshes the whole list itself.
     */
    public void setData(List<AppInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uninstall_app_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] base64 = Base64.decode(list.get(position).icon, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(base64, 0, base64.length);
        Glide.with(mContext).load(bitmap).apply(options).into(holder.logo);
        holder.name.setText(list.get(position).appName);
        // appType must be non-null, since equals is called on it. A row whose button is hidden
        // still gets the click listener below.
        holder.uninstallTv.setVisibility(list.get(position).appType.equals("0") ? View.VISIBLE : View.GONE);
        // The lambda captures this bind's position and is replaced on each bind along with it.
        holder.uninstallTv.setOnClickListener((v) -> {
            if (listener != null) {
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
        TextView name, uninstallTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.app_name);
            uninstallTv = itemView.findViewById(R.id.uninstall_tv);
        }
    }
}
