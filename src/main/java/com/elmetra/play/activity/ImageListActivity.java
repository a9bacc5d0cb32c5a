/*
 * Lists the device's images in a three-column grid and lets the user narrow the grid to one folder
 * through a pop-up opened from the title. initData asks DMSDeviceManager to scan for "image"
 * media. The scan result fills the adapter with every image, and groupByFolder then builds a map
 * from folder name to images, plus one entry holding all images, and gives folder summaries to the
 * pop-up. The key field names the map entry now shown. Tapping an image stores its position, and
 * gotoPlayer hands that entry's list to DMSDeviceManager and opens ImagePlayActivity at that
 * position.
 */
package com.elmetra.play.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elmetra.base.BaseActivity;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.ImageListItemAdapter;
import com.elmetra.play.adapter.SpaceItemDecoration;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.MediaScannerManager;
import com.elmetra.play.manager.interfaces.DLNACallback;
import com.elmetra.play.manager.interfaces.IScanResult;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.modal.ImageFolderInfo;
import com.elmetra.play.util.ImageCompressUtil;
import com.elmetra.play.widget.EmptyView;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.popwindow.ImageFolderListPop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 图片列表
 */
public class ImageListActivity extends BaseActivity {

    private TitleView titleView;
    private RecyclerView recyclerView;
    private ImageListItemAdapter recyclerAdapter;
    private EmptyView emptyView;
    private ImageFolderListPop imageFolderListPop;
    private Dialog progress;
    private boolean hasBrowseDMSFile = false;
    private String allKey = "";
    /**
     * Map key of the folder now on screen; groupByFolder resets it to the all-photos label, and a
     * pop-up choice replaces it.
     */
    private String key = "";
    private int index = 0;
    private DMSDeviceManager dmsDeviceManager;
    private MediaScannerManager mMediaScanner;
    private LocalMediaInfo currItem;
    /**
     * Folder name to its images, plus one entry under allKey holding the full scan list; each
     * groupByFolder call clears and rebuilds it.
     */
    private HashMap<String, List<LocalMediaInfo>> hashMap = new HashMap<>();
    private List<ImageFolderInfo> folderInfoList = new ArrayList<>();
    private final static int MSG_REFRESH = 1;
    private final static int DELAY_TIME_SECOND_1 = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);
        setupView();
        initData();
    }

    void initData() {
        dmsDeviceManager = DMSDeviceManager.getInstance(this);
        dmsDeviceManager.doScanMedia("image", iScanResult, this);
    }

    void setupView() {
        titleView = findViewById(R.id.title_view);
        emptyView=findViewById(R.id.empty_view);
        emptyView.setNoPhotoStatus();
        titleView.setTitleDrawable(getResources().getDrawable(R.mipmap.ic_pull_down));

        imageFolderListPop = new ImageFolderListPop(this);
        imageFolderListPop.setOnPopItemClickInterface(new ImageFolderListPop.OnPopItemClickInterface() {
            @Override
            public void onItemClick(Object object) {
                // The pop-up passes a folder name, which must be a key of hashMap for the grid to
                // receive that folder's list.
                key = (String) object;
                titleView.setTitleText(key);
                recyclerAdapter.setData(hashMap.get(key),"image");
                recyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                titleView.setTitleDrawable(getResources().getDrawable(R.mipmap.ic_pull_down));
            }
        });
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {

            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onCenterClick(View view) {
                imageFolderListPop.showPop(titleView);
                titleView.setTitleDrawable(getResources().getDrawable(R.mipmap.ic_pull_up));
            }

            @Override
            public void onRightClick(View view) {

            }
        });
        recyclerView = findViewById(R.id.image_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        recyclerView.setHasFixedSize(true);
        // Glide loading pauses while the grid moves and resumes once it settles, so thumbnails are
        // not fetched for rows that only scroll past; the isDestroyed check keeps Glide from being
        // called for a destroyed activity.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!isDestroyed() ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(ImageListActivity.this).resumeRequests();
                    } else {
                        Glide.with(ImageListActivity.this).pauseRequests();
                    }
                }
            }
        });
        recyclerAdapter = new ImageListItemAdapter(this);

        // The position refers to the list the grid now shows, which is also hashMap.get(key), so
        // gotoPlayer passes a list and an index that agree.
        recyclerAdapter.setIOnItemSelectedListener((object, index) -> {
            this.index = index;
            currItem = (LocalMediaInfo) object;
            gotoPlayer();
        });
    }


    private IScanResult iScanResult = new IScanResult() {
        @Override
        public void onScanStart() {

        }

        @Override
        public void onScanSuccess(String type, List<LocalMediaInfo> list) {
            if (progress != null) {
                progress.dismiss();
                progress = null;
            }
            // The adapter is attached only once scan results arrive, and the empty view stays
            // visible unless the list has at least one item.
            recyclerView.setAdapter(recyclerAdapter);
            recyclerAdapter.setData(list,type);
            recyclerAdapter.notifyDataSetChanged();
            LogUtil.e("onScanSuccess", "image list:" + list.size());
            // Grouping runs after the grid is filled and sets key to the all-photos label,
            // matching the full list the grid now shows.
            groupByFolder(list);
            if (list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
    };

    private DLNACallback dlnaCallback=new DLNACallback() {
        @Override
        public void onTaskSuccess(String serverTag) {
            if (serverTag.equals("browseDMSFile")) {
                hasBrowseDMSFile=true;
                gotoPlayer();
            }
        }

        @Override
        public void onTaskFail(String serverTag) {

        }
    };


    private void gotoPlayer(){
        Intent intent = new Intent(ImageListActivity.this, ImagePlayActivity.class);
        Bundle bundle = new Bundle();
        // ImagePlayActivity reads this list back from DMSDeviceManager rather than from the
        // Intent, so only the position travels in the bundle.
        dmsDeviceManager.setCurrentMediaList((ArrayList<LocalMediaInfo>) hashMap.get(key));
        bundle.putInt("index", index);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Example: images a1 and a2 in folder A and b1 in folder B give the entries {all: [a1, a2,
     * b1], A: [a1, a2], B: [b1]}.
     */
    private void groupByFolder(List<LocalMediaInfo> list) {
        allKey = getResources().getString(R.string.all_photo);
        key = allKey;
        hashMap.clear();
        folderInfoList.clear();
        hashMap.put(allKey, list);
        for (LocalMediaInfo item : list) {
            String key = item.getFolderName();
            List<LocalMediaInfo> tmpList = hashMap.get(key);
            if (tmpList == null) {
                tmpList = new ArrayList<>();
                hashMap.put(key, tmpList);
            }
            tmpList.add(item);
        }
        Iterator iterator = hashMap.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            ImageFolderInfo info = new ImageFolderInfo();
            info.setFolderName(key);
            info.setSize(hashMap.get(key).size());
            info.setListTmp(hashMap.get(key));
            folderInfoList.add(info);
        }

        // Sorts folders by image count, largest first, so the all-photos entry, which holds every
        // image, is at the top unless a folder ties it; for the example above the order is all
        // (3), A (2), B (1).
        Collections.sort(folderInfoList, (item1, item2) -> item2.getSize() - item1.getSize());
        imageFolderListPop.setData(folderInfoList);
    }

    @Override
    protected void onDestroy() {
        ImageCompressUtil.clear();
        super.onDestroy();
    }
}
