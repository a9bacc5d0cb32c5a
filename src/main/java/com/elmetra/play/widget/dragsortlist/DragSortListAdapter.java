/*
 * Binds rows of a drag-sortable list and keeps the backing list in step with drags.
 * DragSortListLayout registers itself as the sort listener in its setAdapter. onBindViewHolder
 * then wires each row's sort handle to that listener's onStartDrags. The layout's touch helper
 * calls back into onItemMove, which reorders mList in place, notifies the RecyclerView and reports
 * the move through swapped. The isEdit flag is read both by the bind-time listeners and by the
 * layout's movement flags, so drags start only while it is true.
 */
package com.elmetra.play.widget.dragsortlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter of a DragSortListLayout. In edit mode each row shows its sort handle; pressing the
 * handle starts a drag, and a row dropped elsewhere moves there in the list. A tap reports the
 * row's item through onItemClick, or onItemClickEdit in edit mode.
 */
public abstract class DragSortListAdapter<T> extends RecyclerView.Adapter<DragSortItemViewHolder> {
    protected Context mContext;
    /**
     * The list is kept as given, not copied, so onItemMove reorders the caller's own list and
     * getList returns that same object.
     */
    protected List<T> mList;
    private boolean isEdit;
    private DragSortItemLayout.OnItemSortListener onItemSortListener;

    public DragSortListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    public abstract DragSortItemViewHolder onCreateDragSortItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDragSortItemViewHolder(DragSortItemViewHolder holder, int position);

    /**
     * The item at fromPosition now stands at toPosition.
     */
    public abstract void swapped(int fromPosition, int toPosition);

    public abstract void onItemRemove(T item);

    public abstract void onItemClick(T item);

    public abstract void onItemClickEdit(T item);

    /**
     * Shows or hides every row's sort handle.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setEdit(boolean edit) {
        isEdit = edit;
        // Every row is rebound, and that is how each row's itemLayout picks up the new flag in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    void setOnItemSortListener(DragSortItemLayout.OnItemSortListener listener) {
        onItemSortListener = listener;
    }

    boolean isEdit() {
        return isEdit;
    }

    /**
     * Moves the item one step at a time from fromPosition to toPosition.
     */
    void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item in between by one place, unlike a single swap of the two
        // ends. Example: A,B,C,D moved from 0 to 2 gives B,A,C,D and then B,C,A,D.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        // The notification comes after the list is reordered, so the RecyclerView sees the new
        // order; swapped is reported last.
        notifyItemMoved(fromPosition, toPosition);
        swapped(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public DragSortItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDragSortItemViewHolder(parent, viewType);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull DragSortItemViewHolder holder, int position) {
        if (holder.itemLayout != null) {
            holder.itemLayout.setEdit(isEdit);
        }
        if (holder.sort != null) {
            holder.sort.setOnTouchListener((v, event) -> {
                if (isEdit && event.getActionMasked() == MotionEvent.ACTION_DOWN && onItemSortListener != null) {
                    onItemSortListener.onStartDrags(holder);
                }
                // Returning true in edit mode consumes the handle's touches, so pressing the
                // handle does not also count as a tap on the row; outside edit mode they pass on.
                return isEdit;
            });
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because
            // notifyItemMoved shifts rows without rebinding them. NO_POSITION or an index past the
            // list's end is ignored.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION || current >= mList.size()) {
                return;
            }
            if (isEdit) {
                onItemClickEdit(mList.get(current));
            } else {
                onItemClick(mList.get(current));
            }
        });
        onBindDragSortItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
