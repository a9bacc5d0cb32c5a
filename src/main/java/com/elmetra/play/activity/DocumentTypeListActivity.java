/*
 * Lists the device's documents grouped into five type categories with a file count each, and opens
 * the files of a chosen category. onCreate builds the views first, then asks the DMSDeviceManager
 * singleton to scan for "document" media, with results reported back through iScanResult. The scan
 * result is bucketed by file extension into hashMap, turned into one ImageFolderInfo per category
 * in folderInfoList, sorted, and handed to the adapter. Tapping a row hands that category's file
 * list to the manager before DocumentListActivity starts, so the selected files travel through the
 * manager while the intent carries no extras.
 */
package com.elmetra.play.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.base.BaseActivity;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.DocumentTypeListItemAdapter;
import com.elmetra.play.adapter.SpaceItemDecoration;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.interfaces.IScanResult;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.modal.ImageFolderInfo;
import com.elmetra.play.widget.EmptyView;
import com.elmetra.play.widget.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DocumentTypeListActivity extends BaseActivity{

    private TitleView titleView;
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private DocumentTypeListItemAdapter recyclerAdapter;
    private DMSDeviceManager dmsDeviceManager;
    /**
     * Maps each category key (PDF, TXT, DOC, PPT, XLS) to its scanned files; groupByFolder fills
     * it and the row click listener reads it.
     */
    private HashMap<String, List<LocalMediaInfo>> hashMap = new HashMap<>();
    /**
     * Holds one row per category key, in the order the adapter shows them after sorting.
     */
    private List<ImageFolderInfo> folderInfoList = new ArrayList<>();

    private Dialog progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_type_list);
        setupView();
        initData();
    }

    void initData(){
        dmsDeviceManager = DMSDeviceManager.getInstance(DocumentTypeListActivity.this);
        // Results arrive through iScanResult, which calls groupByFolder and uses recyclerAdapter,
        // so setupView must run before this.
        dmsDeviceManager.doScanMedia("document", iScanResult, this);
    }

    void setupView(){
        titleView = findViewById(R.id.title_view);
        emptyView = findViewById(R.id.empty_view);
        // The empty view starts in its no-document state and stays visible until groupByFolder
        // reveals the list.
        emptyView.setNoDocuStatus();
        titleView.setTitleText(getResources().getString(R.string.title_document));
        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        recyclerAdapter = new DocumentTypeListItemAdapter(DocumentTypeListActivity.this);
        recyclerView.setAdapter(recyclerAdapter);

        recyclerAdapter.setIOnItemSelectedListener((obj, position) -> {
            ImageFolderInfo info = (ImageFolderInfo) obj;
            Intent intent = new Intent(DocumentTypeListActivity.this, DocumentListActivity.class);
            Bundle bundle = new Bundle();
            // The folder name is the category key, so this fetches that category's files; the cast
            // holds because every list in hashMap is created here as an ArrayList.
            dmsDeviceManager.setCurrentMediaList((ArrayList<LocalMediaInfo>) hashMap.get(info.getFolderName()));
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    private IScanResult iScanResult = new IScanResult() {
        @Override
        public void onScanStart() {

        }

        @Override
        public void onScanSuccess(String fileType, List<LocalMediaInfo> list) {
            if(progress != null){
                progress.dismiss();
                progress = null;
            }
            groupByFolder(list);
        }
    };

    private void groupByFolder(List<LocalMediaInfo> list){

        // Seeding all five keys means every category gets a row, even when no file matches it.
        hashMap.put("PDF", new ArrayList<>());
        hashMap.put("TXT", new ArrayList<>());
        hashMap.put("DOC", new ArrayList<>());
        hashMap.put("PPT", new ArrayList<>());
        hashMap.put("XLS", new ArrayList<>());

        for (LocalMediaInfo localMediaInfo : list) {
            String tempFileName = localMediaInfo.getFileName();
            String tempTypeName = null;
            if(TextUtils.isEmpty(tempFileName)){
                continue;
            }
            // Matching is by suffix and case-sensitive: report.pdf goes to PDF and notes.docx to
            // DOC, while REPORT.PDF or image.png is skipped.
            if(tempFileName.endsWith(".pdf")){
                tempTypeName = "PDF";
            }else if(tempFileName.endsWith(".txt")){
                tempTypeName = "TXT";
            }else if(tempFileName.endsWith(".doc") || tempFileName.endsWith(".docx")){
                tempTypeName = "DOC";
            }else if(tempFileName.endsWith(".ppt") || tempFileName.endsWith(".pptx")){
                tempTypeName = "PPT";
            }else if(tempFileName.endsWith(".xls") || tempFileName.endsWith(".xlsx")){
                tempTypeName = "XLS";
            }else{
                continue;
            }

            List<LocalMediaInfo> localFileList = hashMap.get(tempTypeName);
            if(localFileList == null){
                localFileList = new ArrayList<>();
                hashMap.put(tempTypeName, localFileList);
            }
            localFileList.add(localMediaInfo);
        }

        // Counts come from the bucket lists; for example, 3 PDFs and 1 DOC give rows PDF=3 and
        // DOC=1, plus three rows of 0.
        for (String key : hashMap.keySet()) {
            ImageFolderInfo imageFolderInfo = new ImageFolderInfo();
            imageFolderInfo.setFolderName(key);
            imageFolderInfo.setSize(hashMap.get(key).size());

            folderInfoList.add(imageFolderInfo);
        }

        //降序排序
        Collections.sort(folderInfoList,(item1,item2) ->{
            // With PDF=3 and DOC=1, the comparator returns 1-3=-2 for (PDF, DOC), so PDF stays
            // ahead; ties keep their HashMap iteration order because the sort is stable.
            return item2.getSize() - item1.getSize();
        });

        recyclerAdapter.setData(folderInfoList);
        recyclerAdapter.notifyDataSetChanged();

        // The list replaces the empty view only when there are rows to show.
        if(folderInfoList.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

}
