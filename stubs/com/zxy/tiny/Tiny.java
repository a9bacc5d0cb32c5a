/*
 * Stand-in for the Tiny image compressor (com.zxy.tiny), which no registry here serves: decodes
 * the source with BitmapFactory and writes it as JPEG with Bitmap.compress at the given quality,
 * on a worker thread, then calls back on the main thread.
 */
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zxy.tiny.callback.FileCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tiny {

    private static final String TAG = "Tiny";
    private static final Tiny INSTANCE = new Tiny();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private boolean debug;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Tiny debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }

    public FileSource source(File file) {
        return new FileSource(file);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /** Output path; a new file in the app's cache folder when null. */
        public String outfile;
    }

    public class FileSource {
        private final File source;

        FileSource(File source) {
            this.source = source;
        }

        public FileCompressor asFile() {
            return new FileCompressor(source);
        }
    }

    public class FileCompressor {
        private final File source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(File source) {
            this.source = source;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(FileCallback callback) {
            executor.execute(() -> {
                String outfile = null;
                Throwable error = null;
                try {
                    outfile = compressNow(source, options);
                } catch (Throwable t) {
                    error = t;
                    Log.e(TAG, "compress " + source + " failed", t);
                }
                final boolean success = error == null;
                final String result = outfile;
                final Throwable cause = error;
                mainHandler.post(() -> callback.callback(success, result, cause));
            });
        }
    }

    /**
     * Unlike Tiny, which by default also scales a large image down before encoding, this keeps the
     * decoded size and only re-encodes it as JPEG at the given quality.
     */
    private String compressNow(File source, FileCompressOptions options) throws IOException {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config == null ? Bitmap.Config.ARGB_8888 : options.config;
        Bitmap bitmap;
        try (InputStream in = new BufferedInputStream(new FileInputStream(source))) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("not a readable image: " + source);
        }
        File out = options.outfile != null ? new File(options.outfile)
                : new File(new File(application.getCacheDir(), "tiny"), System.currentTimeMillis() + ".jpg");
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                throw new IOException("cannot encode " + source);
            }
        } finally {
            bitmap.recycle();
        }
        if (debug) {
            Log.d(TAG, source + " (" + source.length() + " B) -> " + out + " (" + out.length() + " B)");
        }
        return out.getAbsolutePath();
    }
}
