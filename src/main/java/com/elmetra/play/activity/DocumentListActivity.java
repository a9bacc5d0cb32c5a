/*
 * Shows the documents that the previous screen stored as DMSDeviceManager's current media list,
 * and casts a tapped one. onCreate calls setupView and then initData. setupView builds the list,
 * empty view and adapter. initData fetches the manager, hands the stored list to the adapter and
 * reveals the list only when it has items. No scan runs here: the screen shows exactly what was
 * stored beforehand.
 */
package com.elmetra.play.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.base.BaseActivity;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.DocumentListItemAdapter;
import com.elmetra.play.adapter.SpaceItemDecoration;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.widget.EmptyView;
import com.elmetra.play.widget.TitleView;

import java.util.List;

/**
 * Lists the documents of the kind tapped in DocumentTypeListActivity, which hands them over as
 * DMSDeviceManager's current media list, and casts a tapped document to the TV.
 */
public class DocumentListActivity extends BaseActivity {
    /**
     * Media type sent for documents; 1 image, 2 video and 3 audio are the other kinds.
     */
    private static final int MEDIA_TYPE_DOCUMENT = 4;

    private TitleView titleView;
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private DocumentListItemAdapter recyclerAdapter;
    private DMSDeviceManager dmsDeviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        // setupView must run first, because initData fills the recyclerAdapter that setupView
        // creates.
        setupView();
        initData();
    }

    void setupView() {
        titleView = findViewById(R.id.title_view);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setNoDocuStatus();
        titleView.setTitleText(getResources().getString(R.string.title_document));
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        recyclerAdapter = new DocumentListItemAdapter(this);
        recyclerView.setAdapter(recyclerAdapter);
        // The lambda reads dmsDeviceManager when a row is tapped, not when the listener is
        // created. That is why it can be assigned later, in initData.
        recyclerAdapter.setIOnItemSelectedListener((item, position) ->
                dmsDeviceManager.openDeviceFile(MEDIA_TYPE_DOCUMENT, (LocalMediaInfo) item));
    }

    void initData() {
        dmsDeviceManager = DMSDeviceManager.getInstance(this);
        // The list may be null if nothing was stored. The adapter receives it unchanged, and the
        // check below treats null like an empty list.
        List<LocalMediaInfo> list = dmsDeviceManager.getCurrentMediaList();
        recyclerAdapter.setData(list, "document");
        recyclerAdapter.notifyDataSetChanged();
        // A null or empty list leaves the no-document empty view from setupView showing. Only a
        // non-empty list swaps it for the RecyclerView.
        if (list != null && !list.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
