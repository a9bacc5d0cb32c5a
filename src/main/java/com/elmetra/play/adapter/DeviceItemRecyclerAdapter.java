/*
 * Lists discovered devices by name and IP address, shows at most the first three, and marks the
 * last tapped row with a check icon. A tap stores the position in index and redraws all rows so
 * the icon moves. It then passes the device to the registered listener, or otherwise to the
 * Context, cast to IDeviceSelectListener.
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

import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dms.R;

import java.util.List;

public class DeviceItemRecyclerAdapter extends RecyclerView.Adapter<DeviceItemRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<DeviceInfo> list;
    private IDeviceSelectListener iDeviceSelectListener;
    /**
     * Adapter position of the last tapped row, or -1 when no row has been tapped; setData resets
     * it to -1.
     */
    private int index = -1;

    public DeviceItemRecyclerAdapter(List<DeviceInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setiDeviceSelectListener(IDeviceSelectListener iDeviceSelectListener) {
        this.iDeviceSelectListener = iDeviceSelectListener;
    }

    /**
     * Stores the reference only and clears the clicked row. No notify is sent, so the caller must
     * refresh the adapter.
     */
    public void setData(List<DeviceInfo> list) {
        this.list = list;
        index = -1;
    }

    @NonNull
    @Override
    public DeviceItemRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        return new DeviceItemRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceItemRecyclerAdapter.ViewHolder holder, final int position) {
        // Removes the first occurrence of a fixed prefix from the device name before display;
        // names without that prefix are shown unchanged.
        holder.name.setText(list.get(position).getName().replaceFirst("Whale TV_", ""));
        holder.ip.setText(list.get(position).getIp());
        // Set on every bind because holders are recycled. The icon shows only on the row last
        // clicked, which index keeps until the next list.
        holder.rightIcon.setVisibility(position == index ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            index = position;
            // Every row is rebound, so the icon disappears from the previously tapped row and
            // appears on this one.
            notifyDataSetChanged();

            // The listener branch checks the list and its bounds first. The fallback casts the
            // Context, which throws ClassCastException if the Context does not implement
            // IDeviceSelectListener.
            if (iDeviceSelectListener != null && list != null && position < list.size()) {
                iDeviceSelectListener.onDeviceSelect(list.get(position));
            } else {
                ((IDeviceSelectListener) context).onDeviceSelect(list.get(position));
            }
        });
    }


    @Override
    public int getItemCount() {
        // Caps the rows at three; with five devices, only positions 0 to 2 are ever bound or
        // tappable.
        return Math.min(list.size(), 3);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView rightIcon;
        TextView ip;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            ip = itemView.findViewById(R.id.ip);
            rightIcon = itemView.findViewById(R.id.right_icon);
        }
    }

    /**
     * Receives the tapped device, either through the listener set by setiDeviceSelectListener or
     * through the host Context.
     */
    public interface IDeviceSelectListener {
        void onDeviceSelect(DeviceInfo deviceInfo);
    }

}
