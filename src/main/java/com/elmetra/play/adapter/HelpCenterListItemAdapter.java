/*
 * Binds each question string to a row inflated from item_help_center_list. The owner supplies the
 * strings with setData and the tap handler with setIOnItemSelectedListener. Each bound row's click
 * looks up its current position at tap time and reports the question and position to the listener.
 * A null or unset list counts as zero rows.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dms.R;
import com.elmetra.play.interfaces.IOnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Help-centre questions, one row each; a tap reports the question and its zero-based row.
 */
public class HelpCenterListItemAdapter extends RecyclerView.Adapter<HelpCenterListItemAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Starts empty, so the adapter shows no rows until setData is called.
     */
    private List<String> list = new ArrayList<>();
    private IOnItemSelectedListener listener;

    public HelpCenterListItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the reference only. Call notifyDataSetChanged afterwards to redraw.
     */
    public void setData(List<String> list) {
        // A null list is accepted; getItemCount then reports 0, and no row is bound.
        this.list = list;
    }

    public void setIOnItemSelectedListener(IOnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_center_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(list.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped rather than when it was bound. Rows can
            // move after binding without being rebound, and the bound position would then be
            // stale.
            int current = holder.getAdapterPosition();
            // NO_POSITION means the holder is being removed or its data is being changed, so the
            // tap is ignored. A tap before any listener is set is ignored too.
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onSelected(list.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_question);
        }
    }
}
