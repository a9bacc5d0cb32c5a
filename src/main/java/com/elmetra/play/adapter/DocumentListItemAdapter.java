/*
 * Lists local document files and picks an icon from each file name's extension. Under each name it
 * shows the file size and a time text formatted from the item's duration field. setData only
 * stores the list and media type, so the caller must notify the adapter afterwards. A tap passes
 * the LocalMediaInfo and its position to the listener.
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
import com.elmetra.base.utils.DateUtil;
import com.elmetra.base.utils.FileUtil;
import com.elmetra.dms.R;
import com.elmetra.play.interfaces.IOnItemSelectedListener;
import com.elmetra.play.manager.modal.LocalMediaInfo;

import java.util.List;

public class DocumentListItemAdapter extends RecyclerView.Adapter<DocumentListItemAdapter.ViewHolder> {
    private Context mContext;
    private List<LocalMediaInfo> list;
    private RequestOptions options;
    private IOnItemSelectedListener listener;
    private String mediaType = "document";

    public DocumentListItemAdapter(Context context) {
        mContext = context;
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Stores both references without notifying, so rows change only after the caller refreshes the
     * adapter.
     */
    public void setData(List<LocalMediaInfo> list, String mediaType) {
        this.list = list;
        this.mediaType = mediaType;
    }

    public void setIOnItemSelectedListener(IOnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DocumentListItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_type_list, parent, false);
        return new DocumentListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentListItemAdapter.ViewHolder holder, final int position) {
        String fileName = list.get(position).getFileName();
        // The PDF icon is the default, so a name matching none of the suffixes below also shows
        // it. The checks are case-sensitive, so notes.TXT falls through to the PDF icon as well.
        int mRestId = R.mipmap.ic_pdf;
        if (fileName.endsWith(".pdf")) {
            mRestId = R.mipmap.ic_pdf;
        } else if (fileName.endsWith(".txt")) {
            mRestId = R.mipmap.ic_txt;
        } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            mRestId = R.mipmap.ic_word;
        } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            mRestId = R.mipmap.ic_ppt;
        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
            mRestId = R.mipmap.ic_excel;
        }

        holder.logo.setImageResource(mRestId);
        holder.name.setText(fileName);

        // The shared item_document_type_list layout carries an arrow, which this list hides on
        // every bind.
        holder.arrow_img.setVisibility(View.GONE);
        // If the size lookup or the formatting throws, the exception is printed and the text view
        // keeps its earlier content, which after recycling may belong to another row.
        try {
            // getDuration() is scaled by 1000L before formatting, so 90 becomes 90000. The long
            // literal makes the product a long, so large values do not overflow int.
            holder.size.setText(FileUtil.getFileSize(list.get(position).getLocalPath()) + " " + DateUtil.parseStrTime(list.get(position).getDuration() * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, shows no rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo, arrow_img;
        TextView name, size;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.tv_name);
            size = itemView.findViewById(R.id.size);
            arrow_img = itemView.findViewById(R.id.arrow_img);
        }
    }
}
