/*
 * Lets the user pick up to 9 images from a device media scan, browse them by folder, and hand the
 * chosen file paths back through PhotoPickerLiveData. onCreate binds the views and calls initData,
 * which starts an "image" scan and sets up the folder popup, the 3-column grid and the adapter.
 * The scan callback fills the grid and calls groupByFolder, which builds the folder-to-images map
 * behind the popup. Picking a folder swaps the grid contents, and tapping an image opens
 * ImagePlayActivity on that folder's list. Toggles change only a working copy of the selection,
 * which is published when "send" is pressed.
 */
package com.elmetra.play.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elmetra.base.BaseActivity;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.PhotoPickerAdapter;
import com.elmetra.play.adapter.SpaceItemDecoration;
import com.elmetra.play.liveData.PhotoPickerLiveData;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.interfaces.IScanResult;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.modal.ImageFolderInfo;
import com.elmetra.play.util.ImageUtil;
import com.elmetra.play.widget.EmptyView;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.popwindow.ImageFolderListPop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 照片选择器
 */

public class PhotoPickerActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.list_rv)
    RecyclerView photoRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.send)
    TextView send;

    /**
     * Backing list the adapter shows; it is cleared and refilled in place, so the adapter keeps
     * the same list instance.
     */
    private List<LocalMediaInfo> photoList = new ArrayList<>();

    /**
     * Maps a folder name to its images; the allKey entry holds the whole scan result. Filled by
     * groupByFolder.
     */
    private HashMap<String, List<LocalMediaInfo>> hashMap = new HashMap<>();
    /**
     * One entry per key of hashMap, sorted with the largest first, and passed to the folder popup.
     */
    private List<ImageFolderInfo> folderInfoList = new ArrayList<>();
    private ImageFolderListPop imageFolderListPop;
    private PhotoPickerAdapter recyclerAdapter;
    private DMSDeviceManager dmsDeviceManager;
    /**
     * Selection read from PhotoPickerLiveData at start; selectList below is the working copy that
     * taps change.
     */
    private List<String> selectedList = new ArrayList<>();
    private List<String> selectList = new ArrayList<>();

    /**
     * Set from R.string.all_photo in groupByFolder; key starts as that value after each scan.
     */
    private String allKey = "";//保存“全部”是手机中所有照片的对应的key值
    private String key = "";//记录当前显示的照片对应的key值
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        ButterKnife.bind(this);
        initData();
    }

    void initData() {
        dmsDeviceManager = DMSDeviceManager.getInstance(this);
        dmsDeviceManager.doScanMedia("image", iScanResult,this);

        titleView.setTitleDrawable(getResources().getDrawable(R.mipmap.ic_pull_down));

        imageFolderListPop = new ImageFolderListPop(this);
        imageFolderListPop.setOnPopItemClickInterface(new ImageFolderListPop.OnPopItemClickInterface() {
            @Override
            public void onItemClick(Object object) {
                // The popup passes a folder name, which is used as the hashMap key for the list
                // the grid shows next.
                key = (String)object;
                titleView.setTitleText(key);
                photoList.clear();
                photoList.addAll(hashMap.get(key));
                recyclerAdapter.setData(photoList);
                recyclerAdapter.notifyDataSetChanged();
                refreshUI();
            }

            @Override
            public void onCancel() {
                // Restores the down arrow that onCenterClick swapped for an up arrow when it
                // opened the popup.
                titleView.setTitleDrawable(getResources().getDrawable(R.mipmap.ic_pull_down));
            }
        });
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onCenterClick(View v) {
                // Opens the folder list under the title and flips the arrow up; onCancel flips it
                // back.
                imageFolderListPop.showPop(titleView);
                titleView.setTitleDrawable(getResources().getDrawable(R.mipmap.ic_pull_up));
            }

            @Override
            public void onRightClick(View v) {

            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        photoRv.setLayoutManager(manager);
        photoRv.addItemDecoration(new SpaceItemDecoration(2));
        photoRv.setHasFixedSize(true);

        photoRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Glide.with rejects a destroyed activity, so scroll events that arrive during
                // teardown are ignored.
                if (!isDestroyed() && !isFinishing()) {
                    // Image loads are paused while the list is dragged or flinging and resumed
                    // once it stops, to keep scrolling smooth.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isDestroyed()) {
                        //恢复图片请求
                        Glide.with(PhotoPickerActivity.this).resumeRequests();
                    } else {
                        //暂停图片请求
                        Glide.with(PhotoPickerActivity.this).pauseRequests();
                    }
                }
            }
        });
        selectedList = PhotoPickerLiveData.getInstance().getValue();
        // With no earlier selection, start from an empty list so the size checks below work.
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        // Shallow copy, so toggling items leaves the LiveData's current list unchanged until
        // send() publishes selectList.
        selectList = (ArrayList<String>) ((ArrayList<String>) selectedList).clone();

        recyclerAdapter = new PhotoPickerAdapter(this);
        recyclerAdapter.setSelectData(selectList);
        recyclerAdapter.setIOnItemListener(new PhotoPickerAdapter.IOnItemListener() {
            @Override
            public void onSelected(Object filePath, int position) {
                String selectFilePath = ((LocalMediaInfo)filePath).getLocalPath();
                // Files that ImageUtil reports as above the limit of 20 are refused with a toast
                // and never selected.
                if(ImageUtil.isImageSizeAboveLimit(selectFilePath,20)) {
                    ToastUtil.showToast(PhotoPickerActivity.this, getString(R.string.image_above_limit_tip));
                    return;
                }
                // The cap applies only to new paths: with 9 selected, a tenth is refused, but a
                // path already in the list still reaches the toggle below and can be removed.
                if (selectList != null && selectList.size() >= 9 && !selectList.contains(selectFilePath)) {
                    ToastUtil.showToast(PhotoPickerActivity.this, getString(R.string.more_than_9_pictures_tip));
                    return;
                }
                // Toggle: a selected path is removed and an unselected one is added, so a second
                // tap undoes the first.
                boolean isContains = selectList.contains(selectFilePath);
                if (isContains) {
                    selectList.remove(selectFilePath);
                }
                if (!isContains) {
                    selectList.add(selectFilePath);
                }
                recyclerAdapter.setSelectData(selectList);
                refreshUI();
            }

            @Override
            public void onItemClick(Object filePath, int position) {
                // position indexes photoList, which was filled from hashMap.get(key), so it
                // matches the list gotoPreview hands over.
                gotoPreview(position);
            }
        });
        refreshUI();
    }

    private void gotoPreview(int position) {
        Intent intent = new Intent(this, ImagePlayActivity.class);
        Bundle bundle = new Bundle();
        // The current folder's list goes to the shared device manager; ImagePlayActivity gets only
        // the index and the isDlna flag as extras.
        dmsDeviceManager.setCurrentMediaList((ArrayList<LocalMediaInfo>) hashMap.get(key));
        bundle.putInt("index", position);
        bundle.putBoolean("isDlna",false);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 用户点“完成”时，把当前选择的图片路径通知livedata并关闭页面
     */
    @OnClick({R.id.send})
    void send() {
        // Publishes the working copy, replacing the value read in initData; leaving by back skips
        // this and keeps the old selection.
        PhotoPickerLiveData.getInstance().setValue(selectList);
        finish();
    }

    void refreshUI() {
        // The button background shows whether anything is selected, and the label shows the count
        // out of 9, for example "(3/9)" with three paths chosen.
        send.setBackgroundResource(selectList.size() > 0 ? R.drawable.photo_picker_ok_bg : R.drawable.photo_picker_ok_bg1);
        send.setText(getString(R.string.btn_ok) + "(" + selectList.size() + "/9)");
    }

    /**
     * Rebuilds the folder map from a scan result and resets the shown key to "all". For example, 5
     * images with 3 in folder A and 2 in folder B give the entries all=5, A=3 and B=2.
     */
    private void groupByFolder(List<LocalMediaInfo> list) {
        allKey = getResources().getString(R.string.all_photo);
        key = allKey;
        hashMap.clear();
        folderInfoList.clear();
        // The full list is stored under allKey itself, not copied, so it holds the same images as
        // the grid.
        hashMap.put(allKey, list);//全部图片的keyName 是获取的所有的文件
        for (LocalMediaInfo media : list) {
            String folder = media.getFolderName();
            List<LocalMediaInfo> listTmp = hashMap.get(folder);
            if (null == listTmp) {
                listTmp = new ArrayList<>();
                hashMap.put(folder, listTmp);
            }
            listTmp.add(media);
        }
        // HashMap order is arbitrary, so the folders are sorted afterwards.
        for (String folderName : hashMap.keySet()) {
            ImageFolderInfo imageFolderChildrenInfo = new ImageFolderInfo();
            imageFolderChildrenInfo.setFolderName(folderName);
            imageFolderChildrenInfo.setSize(hashMap.get(folderName).size());
            imageFolderChildrenInfo.setListTmp(hashMap.get(folderName));
            folderInfoList.add(imageFolderChildrenInfo);
        }

        // Descending by image count. The "all" entry holds every image, so it sorts first.
        // Subtracting two list sizes cannot overflow.
        Collections.sort(folderInfoList, (t, t1) -> t1.getSize() - t.getSize());

        //排序完成 进行数据设置
        imageFolderListPop.setData(folderInfoList);
    }

    private IScanResult iScanResult = new IScanResult() {
        @Override
        public void onScanStart() {
        }

        @Override
        public void onScanSuccess(String type, List<LocalMediaInfo> list) {
                // The adapter is attached only here, once the first scan result arrives.
                photoRv.setAdapter(recyclerAdapter);
                photoList.clear();
                photoList.addAll(list);
                recyclerAdapter.setData(photoList);
                recyclerAdapter.notifyDataSetChanged();

                LogUtil.e("onScanSuccess", "image list:" + list.size());
                groupByFolder(list);
                // An empty result leaves the grid and empty view with the visibility they already
                // had.
                if (list.size() > 0) {
                    photoRv.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
        }
    };
}
