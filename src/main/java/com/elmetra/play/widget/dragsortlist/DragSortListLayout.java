/*
 * Sets itself up as a vertical RecyclerView with an ItemTouchHelper attached, and links to a
 * DragSortListAdapter when one is set. Drags never start by long press; they start only when the
 * adapter calls onStartDrags from a row's sort handle. During a drag the helper calls onMove for
 * each row passed, and this layout forwards that through onItemMove to the adapter's reordering.
 * Rows whose holders implement ItemTouchHelperViewHolder are told when they are picked up and when
 * they are released.
 */
package com.elmetra.play.widget.dragsortlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list whose rows can be dragged into a new order by their sort handle while its
 * DragSortListAdapter is in edit mode.
 */
public class DragSortListLayout extends RecyclerView implements DragSortItemLayout.OnItemSortListener {
    private final ItemTouchHelper mItemTouchHelper;

    public DragSortListLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragSortListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragSortListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // The flags are read from the adapter's current edit state each time, so leaving
                // edit mode blocks new drags. Only UP and DOWN drags are allowed, and swiping is
                // off (0).
                Adapter<?> adapter = getAdapter();
                if (adapter instanceof DragSortListAdapter && ((DragSortListAdapter<?>) adapter).isEdit()) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
                return 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                // Each call is one step past a neighbouring row; returning true tells the helper
                // the move was applied.
                onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long press is off, so a drag begins only from the sort handle through startDrag.
                return false;
            }

            @Override
            public void onSelectedChanged(@Nullable ViewHolder viewHolder, int actionState) {
                // onItemSelected runs only for an active drag or swipe state, not for the idle
                // call that ends one.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
                    ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // The superclass resets the row's view before the holder is told it was released.
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof ItemTouchHelperViewHolder) {
                    ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Only a DragSortListAdapter gets this layout as its sort listener; other adapters are
        // shown without drag support.
        if (adapter instanceof DragSortListAdapter) {
            ((DragSortListAdapter<?>) adapter).setOnItemSortListener(this);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Adapter<?> adapter = getAdapter();
        // A holder that is no longer bound reports NO_POSITION, and such moves are dropped instead
        // of passed on.
        if (adapter instanceof DragSortListAdapter && fromPosition != NO_POSITION && toPosition != NO_POSITION) {
            ((DragSortListAdapter<?>) adapter).onItemMove(fromPosition, toPosition);
        }
    }

    @Override
    public void onStartDrags(ViewHolder viewHolder) {
        // ItemTouchHelper starts the drag only if getMovementFlags allows one, which here means
        // the adapter is in edit mode.
        mItemTouchHelper.startDrag(viewHolder);
    }
}
