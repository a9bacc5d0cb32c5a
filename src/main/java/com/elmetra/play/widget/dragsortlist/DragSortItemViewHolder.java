package com.elmetra.play.widget.dragsortlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a DragSortListAdapter. The subclass says which views of the row are the item layout,
 * logo, content, tip and sort handle; they are looked up once here.
 */
public abstract class DragSortItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    public DragSortItemLayout itemLayout;
    public View logo;
    public View vContent;
    public View tipText;
    public View sort;

    public DragSortItemViewHolder(View itemView) {
        super(itemView);
        itemLayout = setItemLayout(itemView);
        logo = setLogo(itemView);
        vContent = setContent(itemView);
        tipText = setTipText(itemView);
        sort = setSort(itemView);
    }

    public abstract DragSortItemLayout setItemLayout(View itemView);

    public abstract View setLogo(View itemView);

    public abstract View setContent(View itemView);

    public abstract View setTipText(View itemView);

    public abstract View setSort(View itemView);
}
