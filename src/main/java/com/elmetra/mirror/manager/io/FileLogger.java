/*
 * Appends messages to a dated text file under the external storage Log directory, but only when
 * debugMode is on, which is true for builds that are not release builds. The first write creates
 * the directory, a subject and one single-thread subscriber. Each later message is published to
 * that subject and appended with a time prefix in arrival order.
 */
package com.elmetra.mirror.manager.io;

import android.os.Environment;

import com.elmetra.base.rx.RxSubjectCtrl;
import com.elmetra.base.utils.BuildUtil;
import com.elmetra.base.utils.FileUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;

public class FileLogger {

	public static boolean debugMode = !BuildUtil.isRelease();
	private static final String FILE_NAME =  "elmetra_filelog.txt";
	private static RxSubjectCtrl<String> rx;

	public static void writeIfDebug(String msg) {
		if (debugMode) {
			writeLog(msg);
		}
	}

	/**
	 * Synchronized so concurrent first calls cannot create two subjects and two subscribers.
	 */
	private static synchronized void writeLog(String msg) {
		if (rx == null) {
			String log = Environment.getExternalStorageDirectory().getPath() + "/Log";
			File logf = new File(log);
			logf.mkdirs();
			rx = new RxSubjectCtrl<>();
			// The date is taken once, at the first write, so every later line goes into that day's
			// file.
			String mFileName = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			final SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss-SSS");
			// Appends are serialized on a single background thread.
			rx.toSubject().observeOn(Schedulers.from(Executors.newSingleThreadExecutor())).subscribe(str -> {
				String nTime = sdf.format(new Date()) + str + "\n";
				FileUtil.fileAppend(log + "/" + mFileName + FILE_NAME, nTime);
			});
		}
		rx.onNext(msg);
	}
}
