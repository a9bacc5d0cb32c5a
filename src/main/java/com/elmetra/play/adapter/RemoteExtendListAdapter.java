/*
 * Shows remote extension entries in a drag-sortable list built on DragSortListAdapter. Each row's
 * label and icon come from resource names stored in RemoteExtendInfo, which are resolved at bind
 * time. The first three rows also get a numbered shortcut label. Clicks and edit taps are
 * forwarded to an OnEditItemListener when one is set. onItemClear triggers a full rebind so the
 * position-based shortcut labels are recomputed.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmetra.dms.R;
import com.elmetra.play.modal.RemoteExtendInfo;
import com.elmetra.play.widget.dragsortlist.DragSortItemLayout;
import com.elmetra.play.widget.dragsortlist.DragSortItemViewHolder;
import com.elmetra.play.widget.dragsortlist.DragSortListAdapter;

import java.util.List;

public class RemoteExtendListAdapter extends DragSortListAdapter<RemoteExtendInfo> {
    private Context mContext;
    private OnEditItemListener itemListener;

    public RemoteExtendListAdapter(Context context, List<RemoteExtendInfo> mList) {
        super(context, mList);
        mContext = context;

    }

    @Override
    public DragSortItemViewHolder onCreateDragSortItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_remote_extend, parent, false);
        return new ViewHolder(view);
    }

    /**
     * getName and getIconRes must be names of string and mipmap resources in this package.
     * getIdentifier returns 0 when none match, and setText with id 0 throws
     * Resources.NotFoundException.
     */
    @Override
    public void onBindDragSortItemViewHolder(DragSortItemViewHolder holder, final int position) {
        ((TextView) holder.vContent).setText(mContext.getResources().getIdentifier(mList.get(position).getName(), "string", mContext.getPackageName()));
        ((AppCompatImageView) holder.logo).setImageResource(mContext.getResources().getIdentifier(mList.get(position).getIconRes(), "mipmap", mContext.getPackageName()));

        TextView tipText = (TextView) holder.tipText;
        // Positions 0 to 2 show the shortcut text with a 1-based number; for example, position 2
        // shows the label followed by " 3". Other rows are cleared because their holder may have
        // shown a number before.
        if (position < 3) {
            tipText.setText(mContext.getString(R.string.remote_extend_short_cut) + " " + (position + 1));
        } else {
            tipText.setText("");
        }
    }

    @Override
    public void swapped(int fromPosition, int toPosition) {
    }

    @Override
    public void onItemRemove(RemoteExtendInfo item) {
        if (itemListener == null)
            return;
    }

    /**
     * Every forward is skipped while no listener is set.
     */
    @Override
    public void onItemClick(RemoteExtendInfo item) {
        if (itemListener == null)
            return;
        itemListener.onItemClick(item);
    }

    @Override
    public void onItemClickEdit(RemoteExtendInfo item) {
        if (itemListener == null)
            return;
        itemListener.onItemClickEdit(item);
    }

    public void setOnEditItemListener(OnEditItemListener mRemoveListener) {
        itemListener = mRemoveListener;
    }

    /**
     * Not static, so onItemClear can call the adapter's notifyDataSetChanged.
     */
    private class ViewHolder extends DragSortItemViewHolder {

        ViewHolder(View itemView) {
            super(itemView);


        }

        /**
         * Each setX override returns the view with the matching id in item_remote_extend to the
         * base holder. The bind code casts those views to TextView or AppCompatImageView.
         */
        @Override
        public DragSortItemLayout setItemLayout(View itemView) {
            return itemView.findViewById(R.id.item_layout);
        }

        @Override
        public View setLogo(View itemView) {
            return itemView.findViewById(R.id.logo);
        }

        @Override
        public View setContent(View itemView) {
            return itemView.findViewById(R.id.tv_name);
        }

        @Override
        public View setTipText(View itemView) {
            return itemView.findViewById(R.id.tv_tip);
        }

        @Override
        public View setSort(View itemView) {
            return itemView.findViewById(R.id.fl_sort);
        }

        @Override
        public void onItemSelected() {
        }

        /**
         * Rebinds every row so each shortcut number matches its current position.
         */
        @Override
        public void onItemClear() {
            notifyDataSetChanged();
        }
    }


    public interface OnEditItemListener {
        void onItemClick(RemoteExtendInfo info);

        void onItemClickEdit(RemoteExtendInfo info);
    }

}
