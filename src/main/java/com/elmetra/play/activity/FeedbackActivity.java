/*
 * Collects a feedback form (one category from the first grid, any number of detail tags from a
 * second grid whose options depend on that category, free text, a contact email and up to nine
 * photos) and sends it in two stages. The photo grid is rebuilt from the path list held in
 * PhotoPickerLiveData, which is fed by the album picker, by camera shots and by deletions, with a
 * trailing empty bean acting as the add button while fewer than nine photos are chosen. On submit,
 * after network and email checks, each photo gets a presigned URL and is uploaded. A
 * CountDownLatch, awaited on a single-thread executor, then posts UPLOAD_PHOTO_FINISH to the
 * main-thread handler, which builds and sends the feedback request. isTaskRunning blocks a second
 * submit until that request succeeds or fails.
 */
package com.elmetra.play.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.PatternsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.elmetra.base.BaseActivity;
import com.elmetra.base.utils.AppUtil;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.FeedbackImageAdapter;
import com.elmetra.play.adapter.FeedbackProblemAdapter;
import com.elmetra.play.liveData.PhotoPickerLiveData;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.modal.ModuleVersionInfo;
import com.elmetra.play.modal.bean.FeedbackPhotoBean;
import com.elmetra.play.modal.bean.PreSignedBean;
import com.elmetra.play.modal.response.SassResponse;
import com.elmetra.play.modal.viewmodel.FeedbackViewModel;
import com.elmetra.play.modal.viewmodel.PreSignedViewModel;
import com.elmetra.play.network.ApiServices;
import com.elmetra.play.network.IRequestResultCallback;
import com.elmetra.play.network.RequestConfig;
import com.elmetra.play.util.CommonUtil;
import com.elmetra.play.util.ImageCompressUtil;
import com.elmetra.play.util.ImageUtil;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.dialog.DialogManager;
import com.elmetra.play.widget.dialog.ProcessDialogFragment;
import com.elmetra.play.widget.popwindow.SelectPhotoPop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class FeedbackActivity extends BaseActivity {

    private static final String TAG = "FeedbackActivity";
    /**
     * Request code for the camera intent, matched again in onActivityResult.
     */
    private static int RC_TAKE_PHOTO = 100;
    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.problem_occurred_rv)
    RecyclerView problemOccurredRv;
    private List<String> problemOccurredList = new ArrayList<>();
    /**
     * Holds at most one label, the chosen category; it is cleared and refilled on each tap.
     */
    private List<String> selectOccurredList = new ArrayList<>();
    private FeedbackProblemAdapter feedbackProblemAdapter;
    private int problemOccurredIndex = -1;

    @BindView(R.id.problem_arise_rv)
    RecyclerView problemArisedRv;
    private FeedbackProblemAdapter feedbackProblemAriseAdapter;
    /**
     * Detail options for the current category; the field is replaced with a new fixed-size
     * Arrays.asList list whenever the category changes.
     */
    private List<String> problemAriseList = new ArrayList<>();
    /**
     * Detail tags toggled by the user; appended to the feedback text in submitFeedback.
     */
    private List<String> selectAriseList = new ArrayList<>();
    private int problemAriseIndex = -1;

    @BindView(R.id.ed_count)
    TextView countTv;

    @BindView(R.id.problem_et)
    EditText problemEt;

    @BindView(R.id.email_et)
    EditText emailEt;

    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    private FeedbackImageAdapter feedbackImageAdapter;
    /**
     * Path of the last camera photo, replaced by the compressed file's path once compression
     * returns.
     */
    private String filePath;
    private ProcessDialogFragment progress;

    private SelectPhotoPop selectPhotoPop;

    /**
     * True while the grid ends with the placeholder bean; the click handlers and preSignedURL rely
     * on the placeholder being the last item.
     */
    private boolean isShowAddItem = true;

    /**
     * MediaStore entry created before the camera starts; it is deleted again if the user cancels.
     */
    private Uri photoUri;

    /**
     * Beans shown in the image grid; after a successful upload a bean also carries the url that
     * submitFeedback collects.
     */
    private List<FeedbackPhotoBean> list = new ArrayList<>();

    private PreSignedViewModel preSignedViewModel = new PreSignedViewModel();
    private FeedbackViewModel feedbackViewModel = new FeedbackViewModel();

    /**
     * One background thread, used only to wait on the upload latch so the main thread is not
     * blocked.
     */
    private final ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor();
    private static final int UPLOAD_PHOTO_FINISH = 1;
    private static final int DELAY_TIME_SECOND_1 = 1000;
    /**
     * Bound to the main looper, so the submission step that follows the wait runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPLOAD_PHOTO_FINISH) {
                uploadFinishSubmitFeedback();
            }
        }
    };

    /**
     * Set by submit through getAndSet; cleared on every early return there and in both callbacks
     * of the feedback request.
     */
    AtomicBoolean isTaskRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setupView();
        initData();
    }

    void initData() {
        // The camera choice inserts an empty MediaStore row for the camera to write into and waits
        // for onActivityResult. The album choice opens PhotoPickerActivity, which reports back
        // through PhotoPickerLiveData.
        selectPhotoPop = new SelectPhotoPop(FeedbackActivity.this);
        selectPhotoPop.setOnPopItemClickInterface(type -> {
            if (type == SelectPhotoPop.PhotoType.PhotoType_TYPE_TAKE_PHOTO) {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                ContentValues values = new ContentValues();
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, RC_TAKE_PHOTO);
            } else if (type == SelectPhotoPop.PhotoType.PhotoType_TYPE_SELECT_ALBUM) {
                startActivity(new Intent(FeedbackActivity.this, PhotoPickerActivity.class));
            }
        });

        //从图库选择图片，列表数据同步给ui更新
        PhotoPickerLiveData.getInstance().setValue(new ArrayList<>());
        // The live data was just reset to an empty list, so the grid starts empty and later
        // getValue() calls get a list. Each change rebuilds the grid from scratch. Example: 3
        // paths give 3 beans plus the placeholder (4 items); 9 paths give 9 beans and no
        // placeholder.
        PhotoPickerLiveData.getInstance().observe(this, imageURLList -> {
            list.clear();
            for (int i = 0; i < imageURLList.size(); i++) {
                File f = new File(imageURLList.get(i));
                FeedbackPhotoBean feedbackPhotoBean = new FeedbackPhotoBean();
                feedbackPhotoBean.name = f.getName();
                feedbackPhotoBean.filePath = f.getAbsolutePath();
                list.add(feedbackPhotoBean);
            }
            if (imageURLList.size() < 9) {
                isShowAddItem = true;
                list.add(new FeedbackPhotoBean());
            } else {
                isShowAddItem = false;
            }
            feedbackImageAdapter.setShowAddItem(isShowAddItem);
            feedbackImageAdapter.setData(list);
            feedbackImageAdapter.notifyDataSetChanged();
        });
    }

    void setupView() {
        titleView.setTitleText(getResources().getString(R.string.title_feed));
        initProblemOccurredListView();
        initProblemAriseListView();
        initFeedbackImagesView();
    }

    /**
     * Five-column grid whose list starts with only the placeholder bean.
     */
    private void initFeedbackImagesView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        imageRv.setLayoutManager(gridLayoutManager);
        imageRv.setHasFixedSize(true);

        list.add(new FeedbackPhotoBean());
        feedbackImageAdapter = new FeedbackImageAdapter(this, list);
        feedbackImageAdapter.setIOnItemListener(new FeedbackImageAdapter.IOnItemListener() {
            @Override
            public void onSelected(Object meidia, int position) {
                // When the placeholder is shown, a tap on the last position opens the photo popup;
                // any other position deletes that photo.
                if (isShowAddItem && position == list.size() - 1) {
                    selectPhotoPop.showPop();
                } else {
                    deletePhotoItemByIndex(position);
                }
            }

            @Override
            public void onItemClick(Object meidia, int position) {
                // Same placeholder check; any other position opens the full-screen preview.
                if (isShowAddItem && position == list.size() - 1) {
                    selectPhotoPop.showPop();
                } else {
                    gotoPreview(position);
                }
            }

        });

        imageRv.setAdapter(feedbackImageAdapter);
    }

    /**
     * Multi-select grid: a tap adds the label if absent and removes it if present, then pushes the
     * selection to the adapter.
     */
    private void initProblemAriseListView() {
        feedbackProblemAriseAdapter = new FeedbackProblemAdapter(this);
        feedbackProblemAriseAdapter.setIOnItemSelectedListener((s, position) -> {
            // Reads the problemAriseList field at tap time, so it sees the options loaded for the
            // current category.
            if (selectAriseList.contains(problemAriseList.get(position))) {
                selectAriseList.remove(problemAriseList.get(position));
            } else {
                selectAriseList.add(problemAriseList.get(position));
            }
            feedbackProblemAriseAdapter.setSelectList(selectAriseList);
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        problemArisedRv.setLayoutManager(gridLayoutManager);
        problemArisedRv.setHasFixedSize(true);

        feedbackProblemAriseAdapter.setData(problemAriseList);
        problemArisedRv.setAdapter(feedbackProblemAriseAdapter);

    }

    /**
     * Single-select category grid; choosing a category clears the detail tags and loads that
     * category's option array and module code.
     */
    private void initProblemOccurredListView() {
        feedbackProblemAdapter = new FeedbackProblemAdapter(this);
        feedbackProblemAdapter.setIOnItemSelectedListener((s, position) -> {
            selectOccurredList.clear();
            selectOccurredList.add(problemOccurredList.get(position));
            feedbackProblemAdapter.setSelectList(selectOccurredList);

            //清除已选择的列表
            selectAriseList.clear();
            //刷新列表
            int resId = R.array.cast_photo;
            // Defaults are set before the switch, so positions above 5 fall back to cast_photo and
            // 301. Example: position 2 selects cast_screen and module 303.
            feedbackViewModel.feedbackModule = 301;
            switch (position) {
                case 0:
                    resId = R.array.cast_photo;
                    feedbackViewModel.feedbackModule = 301;
                    break;
                case 1:
                    resId = R.array.cast_video;
                    feedbackViewModel.feedbackModule = 302;
                    break;
                case 2:
                    resId = R.array.cast_screen;
                    feedbackViewModel.feedbackModule = 303;
                    break;
                case 3:
                    resId = R.array.cast_audio;
                    feedbackViewModel.feedbackModule = 304;
                    break;
                case 4:
                    resId = R.array.cast_file;
                    feedbackViewModel.feedbackModule = 305;
                    break;
                case 5:
                    resId = R.array.cast_remote_control;
                    feedbackViewModel.feedbackModule = 306;
                    break;
                default:
                    break;
            }
            // A new list instance replaces the field; the detail grid's listener reads the field,
            // so it uses these options.
            problemAriseList = Arrays.asList(getResources().getStringArray(resId));
            // The just-cleared selection is pushed before the new data, so no tags from the
            // previous category stay marked.
            feedbackProblemAriseAdapter.setSelectList(selectAriseList);
            feedbackProblemAriseAdapter.setData(problemAriseList);

        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        problemOccurredRv.setLayoutManager(gridLayoutManager);
        problemOccurredRv.setHasFixedSize(true);

        //默认选择
        feedbackViewModel.feedbackModule = 301;
        // Initial state matches case 0 of the switch: the first category, cast_photo options and
        // module 301.
        problemOccurredList = Arrays.asList(getResources().getStringArray(R.array.problem_occurred));
        selectOccurredList.add(problemOccurredList.get(0));
        problemAriseList = Arrays.asList(getResources().getStringArray(R.array.cast_photo));
        feedbackProblemAdapter.setSelectList(selectOccurredList);
        feedbackProblemAdapter.setData(problemOccurredList);
        problemOccurredRv.setAdapter(feedbackProblemAdapter);
    }

    /**
     * Removes the path from the live-data list and sets it back; the observer then rebuilds the
     * grid. Only the first entry with that path is removed.
     */
    private void deletePhotoItemByIndex(int position) {
        List<String> oldList = PhotoPickerLiveData.getInstance().getValue();
        oldList.remove(list.get(position).filePath);
        PhotoPickerLiveData.getInstance().setValue(oldList);
    }

    /**
     * The grid order equals the live-data order because the observer builds the grid from that
     * list, so position is also the index into the preview list handed to DMSDeviceManager.
     */
    private void gotoPreview(int position) {
        List<String> imageURLList = PhotoPickerLiveData.getInstance().getValue();
        List<LocalMediaInfo> mediaList = getLocalMediaInfos(imageURLList);
        Intent intent = new Intent(this, ImagePlayActivity.class);
        Bundle bundle = new Bundle();
        DMSDeviceManager.getInstance(this).setCurrentMediaList(mediaList);
        bundle.putInt("index", position);
        bundle.putBoolean("isDlna", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Wraps each path as an "image" LocalMediaInfo, using the absolute path for both path
     * arguments and empty strings for the last two.
     */
    private static List<LocalMediaInfo> getLocalMediaInfos(List<String> imageList) {
        List<LocalMediaInfo> mediaList = new ArrayList<>();
        for (String s : imageList) {
            File f = new File(s);
            mediaList.add(new LocalMediaInfo("image", f.getAbsolutePath(), f.getAbsolutePath()
                    , f.getName(), "", ""));
        }
        return mediaList;
    }

    @OnTextChanged(value = R.id.problem_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onProblemTextChanged(CharSequence text, int start, int before, int count) {
        int textLength = text.length() + 0;
        countTv.setText(textLength + "/500");
    }

    @OnClick(R.id.submit_ll)
    void submit() {
        // getAndSet returns the previous value, so a tap while a submission is running is ignored;
        // each failed check below clears the flag again.
        if (isTaskRunning.getAndSet(true)) return;
        if (!CommonUtil.checkNetworkState(this)) {
            ToastUtil.showToast(FeedbackActivity.this, getString(R.string.feedback_submit_fail));
            isTaskRunning.set(false);
            return;
        }
        if (TextUtils.isEmpty(emailEt.getText())) {
            ToastUtil.showToast(FeedbackActivity.this, getString(R.string.edit_email_tip1));
            isTaskRunning.set(false);
            return;
        }
        // Runs only after the empty check and tests the trimmed address.
        if (!PatternsCompat.EMAIL_ADDRESS.matcher(emailEt.getText().toString().trim()).matches()) {
            ToastUtil.showToast(FeedbackActivity.this, getString(R.string.edit_email_tip2));
            isTaskRunning.set(false);
            return;
        }

        // Starts the photo stage; submitFeedback follows once all uploads have reported.
        preSignedURL();
    }

    /**
     * Builds the content from the user text, then "(issues:" with each tag followed by "、" and a
     * closing ")", then optional appVersion, mac and flavor parts from the TV module info.
     * Example: text "lag", tags A and B, appVersion 1.2 give "lag(issues:A、B、)(appVersion:1.2)".
     */
    private void submitFeedback() {
        StringBuilder problemBuilder = new StringBuilder();

        problemBuilder.append(problemEt.getText());
        if (!selectAriseList.isEmpty()) {
            problemBuilder.append("(issues:");
            for (String aSelectAriseList : selectAriseList) {
                problemBuilder.append(aSelectAriseList);
                problemBuilder.append("、");
            }
            problemBuilder.append(")");
        }

        //devices info
        ModuleVersionInfo deviceInfo = ModuleVersionManager.getInstance(this).getTvModuleVersionInfo();
        if (deviceInfo != null) {
            String appVersion = deviceInfo.appVersion;
            if (!TextUtils.isEmpty(appVersion)) {
                problemBuilder.append("(appVersion:");
                problemBuilder.append(appVersion);
                problemBuilder.append(")");
            }
            String mac = deviceInfo.mac;
            if (!TextUtils.isEmpty(mac)) {
                problemBuilder.append("(mac:");
                problemBuilder.append(mac);
                problemBuilder.append(")");
            }
            String flavor = deviceInfo.flavor;
            if (!TextUtils.isEmpty(flavor)) {
                problemBuilder.append("(flavor:");
                problemBuilder.append(flavor);
                problemBuilder.append(")");
            }
        }
        feedbackViewModel.contactEmail = emailEt.getText().toString().trim();
        feedbackViewModel.feedbackContent = problemBuilder.toString();
        FeedbackViewModel.DeviceInfo deviceInfo1 = new FeedbackViewModel.DeviceInfo();
        // Resolution is sent as "width*height".
        deviceInfo1.screenResolution = DeviceUtil.getScreenWidth(FeedbackActivity.this) + "*" + DeviceUtil.getScreenHeight(FeedbackActivity.this);
        deviceInfo1.softwareVersion = AppUtil.getVersionName(this);
        deviceInfo1.uuid = CommonUtil.getLocalMacAddress(this);
        deviceInfo1.ip = DLNAManager.getLocalIpStr(this);
        // Device details are sent as a JSON string.
        feedbackViewModel.feedbackDeviceInfo = new Gson().toJson(deviceInfo1);

        List<String> imageUrlList = new ArrayList<>();
        // Only beans whose upload succeeded carry a url; the placeholder was removed in
        // preSignedURL.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).url != null) {
                imageUrlList.add(list.get(i).url);
            }
        }
        if (imageUrlList.size() > 0) {
            // Sent as a JSON array of the uploaded file URLs.
            feedbackViewModel.feedbackFiles = new Gson().toJson(imageUrlList.toArray());
        }

        ApiServices.feedback(new RequestConfig.Builder(this)
                .setBaseViewModel(feedbackViewModel)
                .setiRequestResultCallback(new IRequestResultCallback<SassResponse>() {
                    @Override
                    public void onSuccess(SassResponse response) {
                        LogUtil.e(TAG, "feedback onSuccess");
                        // Both callbacks dismiss and release the progress dialog and clear the
                        // running flag.
                        if (progress != null) {
                            progress.dismiss();
                            progress = null;
                        }
                        isTaskRunning.set(false);
                        ToastUtil.showToast(FeedbackActivity.this, getString(R.string.feedback_submit_success));
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        if (progress != null) {
                            progress.dismiss();
                            progress = null;
                        }
                        isTaskRunning.set(false);
                        ToastUtil.showToast(FeedbackActivity.this, getString(R.string.feedback_submit_fail));
                        // preSignedURL removed the placeholder, so it is put back here to let the
                        // user add photos on a retry.
                        if (isShowAddItem) {
                            list.add(new FeedbackPhotoBean());
                            feedbackImageAdapter.setShowAddItem(isShowAddItem);
                            feedbackImageAdapter.setData(list);
                            feedbackImageAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .build());
    }

    /**
     * Shows progress and removes the placeholder, so only real photos are counted. With no photos
     * it submits at once; otherwise it requests one presigned URL per photo.
     */
    private void preSignedURL() {
        progress = DialogManager.showSimpleProgress(this);

        // Whenever isShowAddItem is true the placeholder is the last item.
        if (isShowAddItem) {
            list.remove(list.size() - 1);
        }

        if (list.isEmpty()) {
            uploadFinishSubmitFeedback();
        } else {
            // One count per photo, released once per photo by a presign failure or by either
            // upload callback. Example: 3 photos with one presign failure give 1 count down here
            // and 2 from upload().
            CountDownLatch countDownLatch = new CountDownLatch(list.size());
            for (FeedbackPhotoBean feedbackPhotoBean : list) {
                File file = new File(feedbackPhotoBean.filePath);
                preSignedViewModel.fileName = file.getName();
                preSignedViewModel.scene = "USER_FEEDBACK";

                ApiServices.preSignedUrlForFeedback(new RequestConfig.Builder(this)
                        .setBaseViewModel(preSignedViewModel)
                        .setiRequestResultCallback(new IRequestResultCallback<PreSignedBean>() {
                            @Override
                            public void onSuccess(PreSignedBean preSignedBean) {
                                upload(preSignedBean, feedbackPhotoBean, countDownLatch);
                            }

                            @Override
                            public void onFail(String error) {
                                countDownLatch.countDown();
                            }
                        })
                        .build());
            }

            // Waits off the main thread and hands control back through the handler; if the wait is
            // interrupted, no message is sent.
            mSingleExecutor.submit(() -> {
                try {
                    countDownLatch.await();
                    mHandler.sendEmptyMessage(UPLOAD_PHOTO_FINISH);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
        }

    }

    /**
     * Sends the file at filePath to the presigned URL; on success the bean records the fileUrl
     * that submitFeedback collects.
     */
    private void upload(PreSignedBean preSignedBean, FeedbackPhotoBean feedbackPhotoBean, CountDownLatch countDownLatch) {
        if (TextUtils.isEmpty(feedbackPhotoBean.filePath))
            return;

        ApiServices.uploadPreSignedUrl(new RequestConfig.Builder(this)
                        .setUrl(preSignedBean.presignedUrl)
                        .setiRequestResultCallback(new IRequestResultCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                LogUtil.e(TAG, "preSignedUrl uri:" + response.toString());
                                // Written before countDown, so the value is visible to code that
                                // runs after await returns.
                                feedbackPhotoBean.url = preSignedBean.fileUrl;
                                countDownLatch.countDown();
                            }

                            @Override
                            public void onFail(String error) {
                                countDownLatch.countDown();
                            }
                        })
                        .build()
                , feedbackPhotoBean.filePath);
    }

    /**
     * Reached from the handler after the latch opens, or directly when there are no photos.
     */
    private void uploadFinishSubmitFeedback() {
        submitFeedback();
    }

    @Override
    protected void onDestroy() {
        // shutdown stops new tasks but does not interrupt a wait that is already running.
        mSingleExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the photo is compressed and added; on cancel the MediaStore row inserted
        // before launch is deleted so no empty entry remains.
        if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK) {
            imageCompress(photoUri);
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_CANCELED) {
            //delete photoUri
            getContentResolver().delete(photoUri, null, null);
        }
    }

    /**
     * Resolves the URI to a file, rejects images that ImageUtil reports as above its limit, and
     * adds a compressed copy to the grid and the live data.
     */
    private void imageCompress(Uri uri) {
        File file = ImageUtil.getFileByUri(this, uri);
        if (file == null) {
            return;
        }
        filePath = file.getAbsolutePath();
        if (ImageUtil.isImageSizeAboveLimit(filePath, 20)) {
            ToastUtil.showToast(FeedbackActivity.this, getString(R.string.image_above_limit_tip));
            return;
        }

        // The copy is written under ImageCompressUtil.getPath() with the original file name, and
        // the callback uses outfile as the new path.
        ImageUtil.compressAsFile(filePath, ImageCompressUtil.getPath() + file.getName(), (success, outfile) -> {
            LogUtil.e("PicCompressUtil", "outfile11:" + outfile);
            filePath = outfile;
            //刷新列表
            FeedbackPhotoBean feedbackPhotoBean = new FeedbackPhotoBean();
            feedbackPhotoBean.name = file.getName();
            feedbackPhotoBean.filePath = filePath;
            feedbackPhotoBean.uri = uri;
            // Inserted at the front for immediate display; the live-data update below then
            // rebuilds the list with the new path last.
            list.add(0, feedbackPhotoBean);

            feedbackImageAdapter.setData(list);
            feedbackImageAdapter.notifyDataSetChanged();
            //拍照后数据同步给ui更新
            List<String> newImageURLList = PhotoPickerLiveData.getInstance().getValue();
            // Appending to the shared list and setting it again triggers the observer in initData.
            newImageURLList.add(filePath);
            PhotoPickerLiveData.getInstance().setValue(newImageURLList);
        });
    }

}
