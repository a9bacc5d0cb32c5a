/*
 * Shows feedback problem categories as text chips. A chip whose text equals an entry of selectList
 * gets the selected background and white text, and every other chip gets the default style.
 * setData stores the list without notifying, while setSelectList replaces the selection and
 * redraws every row. A tap hands the chip text and its position to the listener, which decides the
 * selection.
 */
package com.elmetra.play.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dms.R;
import com.elmetra.play.interfaces.IOnItemSelectedListener;
import com.elmetra.play.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackProblemAdapter extends RecyclerView.Adapter<FeedbackProblemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty rather than null, so getItemCount and onBindViewHolder work before setData is
     * called.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Selection is matched by string equality, so two chips with the same text are always painted
     * as selected together.
     */
    private List<String> selectList = new ArrayList<>();
    private IOnItemSelectedListener listener;

    public FeedbackProblemAdapter(Context context) {
        mContext = context;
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
     * @param list List<String>
     */
    public void setData(List<String> list) {
        this.list = list;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeedbackProblemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_problem, parent, false);
        return new FeedbackProblemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackProblemAdapter.ViewHolder holder, int position) {
        // Returns without touching the row when the list is empty.
        if (list.size() == 0) {
            return;
        }
        holder.itemDefaultName.setText(list.get(position));
        // The default style is applied first on every bind because holders are recycled; the loop
        // below overrides it when this chip's text is selected.
        holder.itemDefaultName.setBackground(mContext.getDrawable(R.drawable.feedback_item_bg1));
        holder.itemDefaultName.setTextColor(Color.parseColor("#707594"));
        // The view's selected flag tracks the painted state, so state-based drawables or colors in
        // the chip change with it.
        holder.itemDefaultName.setSelected(false);
        for (String item : selectList) {
            if (list.get(position).equals(item)) {
                holder.itemDefaultName.setBackground(mContext.getDrawable(R.drawable.feedback_item_bg));
                holder.itemDefaultName.setTextColor(Color.parseColor("#ffffff"));
                holder.itemDefaultName.setSelected(true);
            }
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                if (list.size() == 0)
                    return;
                listener.onSelected(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MarqueeTextView itemName;
        TextView itemDefaultName;

        public ViewHolder(View itemView) {
            super(itemView);
            itemDefaultName = itemView.findViewById(R.id.item_default_name);
        }
    }
}
