/*
 * Lists the device's videos in a three-column grid and lets the user narrow the list to one folder
 * through a drop-down in the title. initData asks DMSDeviceManager to scan for video, and the scan
 * callback fills the adapter and calls groupByFolder, which builds a map from folder name to
 * videos plus an all-videos entry and feeds the folder pop-up. The field key names the group on
 * screen; picking a folder swaps the adapter to that group, and a tap hands the same group and the
 * tapped position to the player.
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
import com.elmetra.play.adapter.SpaceItemDecoration;
import com.elmetra.play.adapter.VideoListItemAdapter;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.interfaces.IScanResult;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.modal.ImageFolderInfo;
import com.elmetra.play.widget.EmptyView;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.popwindow.ImageFolderListPop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class VideoListActivity extends BaseActivity {

    private TitleView titleView;
    private List<LocalMediaInfo> localMediaInfos = new ArrayList<>();
    private VideoListItemAdapter recyclerAdapter;
    private RecyclerView recyclerView;
    private Dialog progress;
    /**
     * Position inside the group named by key, since the adapter always shows that group.
     */
    private int index;
    private LocalMediaInfo currItem;
    private boolean hasBrowseDMSFile = false;
    /**
     * key names the group now on screen; allKey is the localized all-videos label, and
     * groupByFolder resets key to it after each scan.
     */
    private String allKey = "", key = "";
    /**
     * Maps each folder name to its videos, plus allKey to the full scan list.
     */
    private HashMap<String, List<LocalMediaInfo>> hashMap = new HashMap<>();
    private List<ImageFolderInfo> folderInfoList = new ArrayList<>();
    private ImageFolderListPop imageFolderListPop;
    private DMSDeviceManager dmsDeviceManager;
    private EmptyView emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);
        setupView();
        initData();
    }

    void initData() {
        dmsDeviceManager = DMSDeviceManager.getInstance(VideoListActivity.this);
        dmsDeviceManager.doScanMedia("video", iScanResult, this);
    }

    void setupView() {
        titleView = findViewById(R.id.title_view);
        emptyView = findViewById(R.id.empty_view);
        // The empty view starts in its no-video state and is hidden only once a scan returns at
        // least one video.
        emptyView.setNoVideoStatus();
        titleView.setTitleText(getResources().getString(R.string.title_video));
        titleView.setTitleDrawable(getResources().getDrawable(R.mipmap.ic_pull_down));
        imageFolderListPop = new ImageFolderListPop(this);
        imageFolderListPop.setOnPopItemClickInterface(new ImageFolderListPop.OnPopItemClickInterface() {
            @Override
            public void onItemClick(Object item) {
                // The pop-up item is the folder name string, used both as title text and as the
                // key into hashMap.
                key = (String) item;
                titleView.setTitleText(key);
                List<LocalMediaInfo> list = hashMap.get(key);
                recyclerAdapter.setData(list, "video");
                recyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // Flips the title arrow back down when the pop-up closes without a pick.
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

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    // Glide rejects a destroyed activity, so the check keeps a late scroll event
                    // from throwing.
                    if (!isDestroyed() && !isFinishing()) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Image loads are paused while the grid moves and resumed when it
                            // stops, so thumbnails are fetched only for the rows that settle on
                            // screen.
                            Glide.with(VideoListActivity.this).resumeRequests();
                        } else {
                            Glide.with(VideoListActivity.this).pauseRequests();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerAdapter = new VideoListItemAdapter(VideoListActivity.this, localMediaInfos);
        recyclerAdapter.setIOnItemSelectedListener((data, position) -> {
            index = position;
            currItem = (LocalMediaInfo) data;
            gotoPlayer();
        });
    }

    private final IScanResult iScanResult = new IScanResult() {
        @Override
        public void onScanSuccess(String type, List<LocalMediaInfo> newestInfo) {
            if (progress != null) {
                progress.dismiss();
                progress = null;
            }
            // The adapter is attached to the grid only here, so the grid stays blank until the
            // first scan result.
            recyclerView.setAdapter(recyclerAdapter);
            recyclerAdapter.setData(newestInfo, type);
            recyclerAdapter.notifyDataSetChanged();
            LogUtil.e("onScanSuccess", "video list:" + newestInfo.size());
            // Regrouping after each scan resets the title group to all videos, though the title
            // text keeps whatever folder was last picked.
            groupByFolder(newestInfo);
            if (!newestInfo.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScanStart() {

        }
    };

    private void gotoPlayer() {
        Intent intent = new Intent(VideoListActivity.this, VideoOrAudioPlayActivity.class);
        Bundle bundle = new Bundle();
        // The player gets the whole current group and the index into it, so the index from the
        // adapter lines up with this list.
        dmsDeviceManager.setCurrentMediaList((ArrayList<LocalMediaInfo>) hashMap.get(key));
        bundle.putInt("index", index);
        bundle.putString("type", "video");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void groupByFolder(List<LocalMediaInfo> localMediaInfos) {
        allKey = getResources().getString(R.string.all_video);
        key = allKey;
        // Both collections are cleared first so a repeat scan does not stack old groups on top of
        // new ones.
        hashMap.clear();
        folderInfoList.clear();
        // The all entry shares the scan list itself, while each folder gets its own new list.
        hashMap.put(allKey, localMediaInfos);
        for (LocalMediaInfo mediaInfo : localMediaInfos) {
            String name = mediaInfo.getFolderName();
            List<LocalMediaInfo> mediaInfoList = hashMap.get(name);
            if (mediaInfoList == null) {
                mediaInfoList = new ArrayList<>();
                hashMap.put(name, mediaInfoList);
            }
            mediaInfoList.add(mediaInfo);
        }

        for (String folderName : hashMap.keySet()) {
            ImageFolderInfo info = new ImageFolderInfo();
            info.setFolderName(folderName);
            info.setSize(hashMap.get(folderName).size());
            info.setListTmp(hashMap.get(folderName));
            folderInfoList.add(info);
        }
        // Sorts groups by count, largest first: 5 videos with 3 in A and 2 in B give all (5), A
        // (3), B (2), so the all entry leads unless a folder ties it.
        Collections.sort(folderInfoList, (o1, o2) -> (o2.getSize() - o1.getSize()));
        imageFolderListPop.setData(folderInfoList);
    }
}
