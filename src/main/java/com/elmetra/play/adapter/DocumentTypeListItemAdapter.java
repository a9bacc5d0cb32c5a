/*
 * Shows one row per document category, with a category icon, the category name, and a size value
 * followed by a localized unit string. Rows come from ImageFolderInfo items that setData stores
 * without notifying the adapter. A tap sends the item and its position to the listener.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elmetra.dms.R;
import com.elmetra.play.interfaces.IOnItemSelectedListener;
import com.elmetra.play.modal.ImageFolderInfo;

import java.util.List;

public class DocumentTypeListItemAdapter extends RecyclerView.Adapter<DocumentTypeListItemAdapter.ViewHolder> {
    private Context mContext;
    private List<ImageFolderInfo> list;
    private RequestOptions options;
    private IOnItemSelectedListener listener;

    public DocumentTypeListItemAdapter(Context context) {
        mContext = context;
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public void setIOnItemSelectedListener(IOnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<ImageFolderInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public DocumentTypeListItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_type_list, parent, false);
        return new DocumentTypeListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentTypeListItemAdapter.ViewHolder holder,final int position) {
        String folderName = list.get(position).getFolderName();
        // The switch matches only the exact uppercase names below, so any other name, such as
        // lowercase pdf or an unlisted category, keeps the PDF default. A null folder name makes
        // the switch throw NullPointerException.
        int mRestId = R.mipmap.ic_pdf;
        switch (folderName) {
            case "TXT":
                mRestId = R.mipmap.ic_txt;
                break;
            case "PDF":
                mRestId = R.mipmap.ic_pdf;
                break;
            case "DOC":
                mRestId = R.mipmap.ic_word;
                break;
            case "PPT":
                mRestId = R.mipmap.ic_ppt;
                break;
            case "XLS":
                mRestId = R.mipmap.ic_excel;
                break;
        }

        holder.logo.setImageResource(mRestId);
        holder.name.setText(folderName);

        // If building the size text throws, the exception is printed and the view keeps its
        // earlier text, which after recycling may belong to another row.
        try {
            holder.size.setText(list.get(position).getSize() + " " + mContext.getResources().getString(R.string.document_item_unit));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // position is fixed at bind time, but list.get runs at tap time, so the tap reports
        // whatever item sits at that index in the current list.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, yields no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Uses the same layout as DocumentListItemAdapter but never looks up its arrow view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name, size;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.tv_name);
            size = itemView.findViewById(R.id.size);
        }
    }
}
