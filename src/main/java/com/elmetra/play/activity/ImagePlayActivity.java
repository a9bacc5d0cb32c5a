/*
 * Shows the images of the list held by DMSDeviceManager in a swipeable, zoomable pager, starting
 * at the "index" extra. Page changes are debounced through mHandler, which updates the "n/total"
 * title and, for DLNA playback, compresses the current image to a file and opens it on the device.
 * SamplePagerAdapter loads GIFs and other images through Glide at screen size and decodes TIFF
 * files with loadTiff. On destroy, pending messages are dropped and the device manager is stopped.
 */
package com.elmetra.play.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.elmetra.base.BaseActivity;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.util.ImageCompressUtil;
import com.elmetra.play.widget.PhotoViewPager;
import com.elmetra.play.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

/**
 * 图片放大查看类 手势放缩
 */
public class ImagePlayActivity extends BaseActivity {
    private TitleView titleView;
    private PhotoViewPager viewPager;
    private int index;
    private String from;
    private LocalMediaInfo currentItem;
    private List<LocalMediaInfo> list = new ArrayList<>();
    private DMSDeviceManager dmsDeviceManager;
    private SamplePagerAdapter samplePagerAdapter;
    private ScheduledExecutorService executor;
    /**
     * Overwritten by each instantiateItem call, so it holds the most recently built page, which
     * need not be the one on screen.
     */
    PhotoView photoView;
    /**
     * Glide options shared by all pages: no memory or disk cache, RGB_565 decoding and a target
     * size equal to the screen, which keeps memory low for large photos.
     */
    RequestOptions options;
    /**
     * Read from the "isDlna" extra and true when it is absent; when false, page changes only
     * update the title.
     */
    private boolean isDlnaPlay = true; //是否DLNA推送过来的

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_image_player);
        initView();
        initData();
    }

    private void initView() {
        titleView = findViewById(R.id.title_view);
        viewPager = findViewById(R.id.view_pager);
    }

    private void initData() {
        dmsDeviceManager = DMSDeviceManager.getInstance(this);
        options = new RequestOptions()
                .skipMemoryCache(true)
                .encodeQuality(80)
                .encodeFormat(Bitmap.CompressFormat.WEBP)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
        Bundle bundle = getIntent().getExtras();
        index = bundle.getInt("index");
        from = bundle.getString("from");
        isDlnaPlay = bundle.getBoolean("isDlna", true);
        // ImageListActivity stores this list in DMSDeviceManager before starting this screen; it
        // is not carried in the Intent.
        list = dmsDeviceManager.getCurrentMediaList();

        mHandler.removeMessages(0);
        Message message = new Message();
        message.what = 0;
        // The first page is handled at once instead of waiting for a page change; the modulo keeps
        // the position inside the list, so index 7 with 5 images becomes 2, and an empty or null
        // list sends 0.
        message.obj = list != null && !list.isEmpty() ? index % list.size() : 0;
        mHandler.sendMessage(message);
        // Any non-empty "from" extra blanks the title; otherwise it shows a one-based counter, so
        // index 0 of 12 gives "1/12".
        titleView.setTitleText(!TextUtils.isEmpty(from) ? "" : (index + 1) + "/" + list.size());

        samplePagerAdapter = new SamplePagerAdapter();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Dropping the pending message before posting a delayed one means a fast swipe
                // through several pages handles only the page left in place for 200 ms, so only
                // that image is compressed and sent.
                mHandler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.obj = position % list.size();

                mHandler.sendMessageDelayed(message, 200);
            }
        });
        viewPager.setAdapter(samplePagerAdapter);
        samplePagerAdapter.setList(list);
        viewPager.setCurrentItem(index);
        samplePagerAdapter.notifyDataSetChanged();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                index = (int) msg.obj;
                // Positions at or past the list size only show a retry toast.
                if (index < list.size()) {
                    titleView.setTitleText(!TextUtils.isEmpty(from) ? "" : (index + 1) + "/" + list.size());
                    currentItem = list.get(index);
                    if (currentItem == null)
                     return;
                    if (isDlnaPlay) {
                        // Copied into a final local because currentItem changes with the next
                        // page; the callback sets that same item's path to the compressed file, so
                        // later loads of this page use that file.
                        final LocalMediaInfo item = currentItem;
                        ImageCompressUtil.compressAsFile(item.getLocalPath(),
                                ImageCompressUtil.getPath() + item.getFileName(), new ImageCompressUtil.CompressCallback() {
                                    @Override
                                    public void callback(boolean success, String outfile) {
                                        LogUtil.e("PicCompressUtil", "outfile11:" + outfile);
                                        item.setLocalPath(outfile);
                                        dmsDeviceManager.openDeviceFile(1, item);
                                    }
                                });
                    }
                } else {
                    ToastUtil.showToast(ImagePlayActivity.this, "please retry");
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAutoScroll();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeMessages(0);
        dmsDeviceManager.onStop();
        if (dmsDeviceManager.isLinuxTV()) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_WHALEPLAY_BACK");
        }
        stopAutoScroll();
        super.onDestroy();
    }

    private void startAutoScroll() {
        stopAutoScroll();
        executor = Executors.newSingleThreadScheduledExecutor();
        Runnable command = () -> runOnUiThread(() -> {
            // Moves one page every 5 seconds after a 5-second delay and wraps to 0 after the last
            // image; the move is posted to the UI thread because the executor runs on its own
            // thread.
            viewPager.setCurrentItem(++index % list.size());
        });
        executor.scheduleAtFixedRate(command, 5, 5, TimeUnit.SECONDS);
    }

    private void stopAutoScroll() {
        // onPause and onDestroy both call this; a null executor means scrolling was never started.
        if (executor != null)
            executor.shutdownNow();
    }

    class SamplePagerAdapter extends PagerAdapter {
        private List<LocalMediaInfo> list = new ArrayList<>();

        private void setList(List<LocalMediaInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            photoView = new PhotoView(container.getContext());
            // Maps the pager position onto the list; because getCount equals the list size, this
            // is the position itself.
            int pos = position % list.size();
            String localPath = list.get(pos).getLocalPath();
            File getFile = new File(localPath);
            // A GIF path whose file does not exist falls through to the last branch and goes to
            // Glide as an ordinary image.
            if (localPath.toLowerCase().endsWith(".gif") && getFile.exists()) {
                // very large gifs are decoded as a single still bitmap
                if (getFile.length() >= 209715200L) {
                    Glide.with(ImagePlayActivity.this).asBitmap().skipMemoryCache(true).load(localPath).apply(options).into(photoView);
                } else {
                    Glide.with(ImagePlayActivity.this).asDrawable().skipMemoryCache(true).load(localPath).apply(options).into(photoView);
                }
            } else if (localPath.toLowerCase().endsWith(".tiff") || localPath.toLowerCase().endsWith(".tif")) {
                // TIFF files are decoded on the UI thread by loadTiff, not by Glide, so the shared
                // Glide options do not apply to them.
                Bitmap bitmap = loadTiff(getFile);
                photoView.setImageBitmap(bitmap);
            } else {
                Glide.with(ImagePlayActivity.this).asDrawable().skipMemoryCache(true).load(localPath).apply(options).into(photoView);
            }

            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (object instanceof PhotoView) {
                Glide.with(container.getContext()).clear((PhotoView) object); //自动释放内存
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so comparing identity
            // is enough.
            return view == object;
        }

    }

    /**
     * Decodes a TIFF in two passes: first only its bounds, to pick a power-of-two sample size for
     * the screen, then the pixels at that size.
     */
    private Bitmap loadTiff(File file) {
        Bitmap bitmap;
        TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();
        options.inJustDecodeBounds = true;
        TiffBitmapFactory.decodeFile(file, options);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // downsample by powers of two until the image roughly fits the screen
        int inSampleSize = 1;
        if (imageHeight > screenHeight || imageWidth > screenWidth) {
            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;
            // The loop stops once either half-dimension fits, so the bitmap may still exceed the
            // screen. Example: 8000x6000 on a 1920x1080 screen gives halves of 4000x3000; at 2
            // they become 2000x1500, both larger, so the size goes to 4; at 4 they become
            // 1000x750, which fits, so the bitmap is 2000x1500.
            while ((halfHeight / inSampleSize) > screenHeight
                    && (halfWidth / inSampleSize) > screenWidth) {
                inSampleSize *= 2;
            }
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inAvailableMemory = 200000000;
        bitmap = TiffBitmapFactory.decodeFile(file, options);
        return bitmap;
    }
}
