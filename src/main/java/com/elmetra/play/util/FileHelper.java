/*
 * Turns a Uri that another app hands over into a local file path and sends that file to the TV
 * player, with small file helpers beside it. shareFileOpen drives the flow. It checks the shared
 * view model for a connected device and resolves the path through getRealPathFromURI. It then
 * settles the MIME type with getMimeType and, for audio and video, reads a length with
 * getDuration. Last, it stores a one-item list in DMSDeviceManager before starting the player with
 * index 0 in its extras. deleteDirectory and parseAssetsFile stand on their own and report failure
 * by false or an empty string rather than by throwing.
 */
package com.elmetra.play.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.play.activity.ImagePlayActivity;
import com.elmetra.play.activity.VideoOrAudioPlayActivity;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.viewmodel.SharedViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具：路径、类型、时长、删除目录、读 assets，以及打开别的应用交给本应用的文件。
 */
public class FileHelper {
    private static final String TAG = "FileHelper";

    /**
     * Casts the file that an ACTION_VIEW intent names (its data Uri) to the connected TV: the
     * file becomes the one-item media list and its player opens with from="share" (images in
     * ImagePlayActivity, audio and video in VideoOrAudioPlayActivity).
     */
    public static void shareFileOpen(Intent intent, Activity activity) {
        // A null intent, or one without data, ends here quietly with no toast.
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            return;
        }
        DMSDeviceManager dmsDeviceManager = DMSDeviceManager.getInstance(activity);
        // The connected device of the activity's view model, which a lost TV clears (as the SEND path asks).
        if (new ViewModelProvider((ViewModelStoreOwner) activity).get(SharedViewModel.class).getConnectedDevice().getValue() == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.device_disconnected));
            return;
        }
        // getRealPathFromURI may copy the content into the cache first, so this call can take as
        // long as reading the whole file.
        String path = getRealPathFromURI(activity, uri);
        if (TextUtils.isEmpty(path)) {
            LogUtil.e(TAG, "shareFileOpen: no file for " + uri);
            return;
        }
        String mimeType = intent.getType();
        if (TextUtils.isEmpty(mimeType) || mimeType.endsWith("/*")) {
            String fromName = getMimeType(path);
            if (!TextUtils.isEmpty(fromName)) {
                mimeType = fromName;
            }
        }
        // Anything that is neither image nor audio, including a type that stayed null, is sent as
        // video.
        String type = "video";
        if (mimeType != null && mimeType.startsWith("image")) {
            type = "image";
        } else if (mimeType != null && mimeType.startsWith("audio")) {
            type = "audio";
        }
        File file = new File(path);
        // The path and uri fields both carry the absolute path; images skip getDuration, since
        // only timed media has a length to read.
        LocalMediaInfo info = new LocalMediaInfo(type, file.getAbsolutePath(), file.getAbsolutePath(), file.getName(), "",
                "image".equals(type) ? "" : getDuration(path));
        List<LocalMediaInfo> list = new ArrayList<>();
        list.add(info);
        // The list is in the manager before the player starts, and the bundle's index 0 points
        // into it.
        dmsDeviceManager.setCurrentMediaList(list);

        Intent player = new Intent(activity, "image".equals(type) ? ImagePlayActivity.class : VideoOrAudioPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        bundle.putString("from", "share");
        bundle.putString("type", type);
        player.putExtras(bundle);
        activity.startActivity(player);
    }

    /**
     * A file path for the Uri: the path of a file:// Uri, the media store's path of a content://
     * Uri, or else a copy of the content in the app's cache. Null when none can be had.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a bare file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String displayName = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The DATA column is used only when it names a file that exists on disk; otherwise
                // the display name is kept for the copy below.
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String data = cursor.getString(dataIndex);
                    if (!TextUtils.isEmpty(data) && new File(data).exists()) {
                        return data;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    displayName = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            // A failed query is not fatal: the code falls through to a copy named from the Uri
            // itself.
            LogUtil.e(TAG, "getRealPathFromURI query: " + e.getMessage());
        }
        if (TextUtils.isEmpty(displayName)) {
            // E.g. a Uri ending in /files/42 gives the name "42" when the provider reports no
            // display name.
            displayName = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(displayName)) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        // getName drops any directory part of the name, so the copy lands directly in cache/share;
        // a second file with the same name overwrites the earlier copy.
        File target = new File(dir, new File(displayName).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The cache path is returned only after the whole stream was copied; a read or write
            // error returns null instead.
            return target.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(TAG, "getRealPathFromURI copy: " + e.getMessage());
            return null;
        }
    }

    /**
     * The MIME type that the file's extension stands for, or null when it is unknown.
     */
    public static String getMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // No dot, or a dot at the very end as in "notes.", means no extension; "photo.JPG" instead
        // yields "jpg" after lowercasing.
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (TextUtils.isEmpty(type)) {
            // MimeTypeMap is asked first; URLConnection's own table is the fallback for extensions
            // it does not know.
            type = URLConnection.guessContentTypeFromName(name.toLowerCase(Locale.ROOT));
        }
        return TextUtils.isEmpty(type) ? null : type;
    }

    /**
     * A video's or audio file's length in milliseconds as decimal text, or "" when it can't be
     * read.
     */
    public static String getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A path that can't be opened or read yields "" rather than an exception; release runs
            // in finally so the retriever is freed on both paths, and its own errors are
            // swallowed.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? "" : duration.trim();
        } catch (Exception e) {
            LogUtil.e(TAG, "getDuration: " + e.getMessage());
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Deletes the directory with everything in it (or the file). A null or missing path does
     * nothing.
     */
    public static boolean deleteDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so a file is simply deleted. For a directory
        // the children go first, because File.delete fails on a non-empty directory. A child that
        // can't be deleted isn't reported, but the parent's delete then returns false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * The asset's text (UTF-8), or "" when it can't be read.
     */
    public static String parseAssetsFile(Context context, String fileName) {
        // The whole asset is collected in 4 KB chunks and decoded once at the end, so a multi-byte
        // character split across two chunks still decodes correctly.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e(TAG, "parseAssetsFile " + fileName + ": " + e.getMessage());
            return "";
        }
    }
}
