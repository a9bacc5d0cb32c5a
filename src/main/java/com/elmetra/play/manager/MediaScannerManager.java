/*
 * Queries the Android MediaStore for images, audio, video and office-style documents on external
 * storage and passes each accepted row to an IMediaSoftLinkListener. Each scan method walks its
 * cursor from the last row back to the first, filters rows by extension, duration, size or file
 * existence, and calls onMediaSoftLink with the scan type, path, name, folder and a fifth value
 * that differs per media kind. One shared instance holds the application context. The methods need
 * no set call order; only scanImage touches the shared isScanImageFinish flag.
 */
package com.elmetra.play.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.play.manager.interfaces.IMediaSoftLinkListener;

import java.io.File;

public class MediaScannerManager {

	/**
	 * Created lazily by getInstance, so the first caller's context decides which application
	 * context every later scan uses.
	 */
	private static MediaScannerManager mInstance;

	/**
	 * Column names used both as query projections and for index lookups; a projection array must
	 * contain every column its scan later passes to getColumnIndexOrThrow.
	 */
	String AUDIO_PATH = MediaStore.Audio.Media.DATA;
	String AUDIO_DISPLAYHNAME = MediaStore.Audio.Media.DISPLAY_NAME;
	String AUDIO_FOLDER = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
	String AUDIO_DURATION = MediaStore.Audio.Media.DURATION;
	/**
	 * The audio projection has no folder column, which is why scanMusic always passes an empty
	 * folder name.
	 */
	String[] AUDIO_COLUMN_STRS = new String[] { AUDIO_PATH, AUDIO_DISPLAYHNAME,AUDIO_DURATION };

	String VIDEO_PATH = MediaStore.Video.Media.DATA;
	String VIDEO_DISPLAYHNAME = MediaStore.Video.Media.DISPLAY_NAME;
	String VIDEO_FOLDER = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
	String VIDEO_DURATION = MediaStore.Video.Media.DURATION;
	String[] VIDEO_COLUMN_STRS = new String[] { VIDEO_PATH, VIDEO_DISPLAYHNAME,VIDEO_FOLDER,VIDEO_DURATION };

	String IMAGE_PATH = MediaStore.Images.Media.DATA;
	String IMAGE_DISPLAYHNAME = MediaStore.Images.Media.DISPLAY_NAME;
	String IMAGE_FOLDER = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
	String[] IMAGE_COLUMN_STRS = new String[]{ IMAGE_PATH,IMAGE_DISPLAYHNAME,IMAGE_FOLDER,MediaStore.Images.Media.WIDTH,MediaStore.Images.Media.HEIGHT};

	String FILE_PATH = MediaStore.Files.FileColumns.DATA;
	String FILE_DISPLAYHNAME = MediaStore.Files.FileColumns.DISPLAY_NAME;
	String FILE_FOLDER = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
	String FILE_DATE = MediaStore.Files.FileColumns.DATE_MODIFIED;
	String FILE_SIZE = MediaStore.Files.FileColumns.SIZE;
	String[] FILE_COLUMN_STRS = new String[] { FILE_PATH, FILE_DISPLAYHNAME,FILE_FOLDER,FILE_DATE,FILE_SIZE };

	private Context mContext;
	/**
	 * Set to true only when an image query returns at least one row, and never reset here, so a
	 * later empty scan leaves an earlier true in place.
	 */
	public boolean isScanImageFinish = false;

	private MediaScannerManager(Context context) {
		mContext = context;
	}

	public synchronized static MediaScannerManager getInstance(Context context) {
		if (mInstance == null) {
			// Keeping the application context rather than the caller's means a short-lived
			// Activity passed in is not held by the singleton.
			mInstance = new MediaScannerManager(context.getApplicationContext());
		}
		return mInstance;
	}

	/**
	 * Returns false only when the resolver gives back a null cursor; an empty result still closes
	 * the cursor and returns true.
	 */
	public boolean scanImage(IMediaSoftLinkListener listener, String scanType) throws Exception{
		ContentResolver resolver = mContext.getContentResolver();
		Cursor mCursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_COLUMN_STRS, null,
				null, null);

		if (mCursor != null) {
			if (mCursor.getCount() != 0) {

				int srcdisplayIndex = mCursor.getColumnIndexOrThrow(IMAGE_DISPLAYHNAME);
				int srcpathIndex = mCursor.getColumnIndexOrThrow(IMAGE_PATH);
				int srcfolder = mCursor.getColumnIndexOrThrow(IMAGE_FOLDER);
				int width = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
				int height = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);


				// The null sort order leaves row order to the provider, so walking from the last
				// row to the first reverses whatever order it returns.
				if (mCursor.moveToLast()) {
					do {
						String srcpath = mCursor.getString(srcpathIndex);
						String displayName = mCursor.getString(srcdisplayIndex);//name.jpg
						String folderName = mCursor.getString(srcfolder);
						
						Log.i("scanImage", "srcpath = " + srcpath + "\n--name:" + displayName + ",width:" + mCursor.getString(width)+",height:" + mCursor.getString(height));
							// Extensions are matched in lower case, so "IMG.DNG" is skipped too;
							// images carry an empty string as the fifth listener value.
							if (!(srcpath.toLowerCase().endsWith(".dng") || srcpath.toLowerCase().endsWith(".tiff"))) {
								listener.onMediaSoftLink(scanType,srcpath, displayName,folderName, "");
							}
					} while (mCursor.moveToPrevious());
				}
				isScanImageFinish = true;
			}
			mCursor.close();
			return true;
		}
		return false;
	}

	
	/**
	 * scan music disk
	 * @throws Exception
	 */
	public boolean scanMusic(IMediaSoftLinkListener listener, String scanType) throws Exception{
		// Same return rule as scanImage: false only for a null cursor.
		ContentResolver resolver = mContext.getContentResolver();
		Cursor mCursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_COLUMN_STRS, null, null,
				null);

		if (mCursor != null) {
			if (mCursor.getCount() != 0) {
				int srcliDisplayNameColumn = mCursor.getColumnIndexOrThrow(AUDIO_DISPLAYHNAME);
				int srcliPathColumn = mCursor.getColumnIndexOrThrow(AUDIO_PATH);
				int duration = mCursor.getColumnIndexOrThrow(AUDIO_DURATION);

				
				if (mCursor.moveToLast()) {
					do {
						String srcpath = mCursor.getString(srcliPathColumn);
						String displayName = mCursor.getString(srcliDisplayNameColumn);
						String durationStr = mCursor.getString(duration);
						// An empty duration becomes "0", which makes nMinute 0, so such tracks are
						// always filtered out below.
						if(TextUtils.isEmpty(durationStr))
							durationStr = "0";
						// nMinute is the duration in whole minutes, so tracks under one minute are
						// skipped. A non-numeric duration throws NumberFormatException out of
						// scanMusic.
						int nMinute = (int) ((long) (Integer.parseInt(durationStr) / 1000) / 60);
						// A track is sent only if its path lies under the external storage
						// directory, it lacks every listed extension, and it runs at least a
						// minute: 59999 ms gives 59 s and then 0 minutes, so it is dropped, while
						// 60000 ms gives 1 and passes. The raw millisecond string goes to the
						// listener.
						if (srcpath.startsWith(Environment.getExternalStorageDirectory().toString()) && !srcpath.toLowerCase().endsWith(".ac3")
								&& !srcpath.toLowerCase().endsWith(".opus") && !srcpath.toLowerCase().endsWith(".amr")&& !srcpath.toLowerCase().endsWith(".ogg")&& !srcpath.toLowerCase().endsWith(".mp4")
								&& !srcpath.toLowerCase().endsWith(".aiff")&& !srcpath.toLowerCase().endsWith(".wma") && nMinute > 0) {
							listener.onMediaSoftLink(scanType,srcpath,displayName, "",durationStr);
						}
					} while (mCursor.moveToPrevious());
				}
			}
			mCursor.close();
			return true;
		}
		return false;
	}
	
	/**
	 * scan video disk
	 * @throws Exception
	 */
	public boolean scanVideo(IMediaSoftLinkListener listener, String scanType) throws Exception{
		ContentResolver resolver = mContext.getContentResolver();
		Cursor mCursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_COLUMN_STRS, null, null,
				null);
		
		if (mCursor != null) {
			int count = mCursor.getCount();
			LogUtil.i("MediaScannerManager","scanVideo count="+count);
			if (count != 0) {
				// The result is discarded; the call only makes the scan throw
				// IllegalArgumentException if the column is absent.
				mCursor.getColumnIndexOrThrow(VIDEO_DISPLAYHNAME);
				int srcpathColumn = mCursor.getColumnIndexOrThrow(VIDEO_PATH);
				mCursor.getColumnIndexOrThrow(VIDEO_FOLDER);
				int duration = mCursor.getColumnIndexOrThrow(VIDEO_DURATION);
				
				if (mCursor.moveToLast()) {
					do {
						String srcpath = mCursor.getString(srcpathColumn);
						// name and folder are taken from the path
						String displayName = "";
						String folderName = "";
						
						try {
							// For "/storage/emulated/0/Movies/clip.mp4" the last two segments give
							// displayName "clip.mp4" and folderName "Movies". For "a/" the split
							// yields only ["a"], so displayName becomes "a" and the folder lookup
							// throws, is caught here, and leaves folderName empty.
							if (!TextUtils.isEmpty(srcpath) && srcpath.contains("/")) {
								String[] temp = srcpath.split("/");
								displayName = temp[temp.length - 1];
								folderName = temp[temp.length - 2];
							}
						} catch (Exception e) {
							LogUtil.d("scanVideo", "err:"+e.getMessage()+"srcpath:"+srcpath);
							e.printStackTrace();
						}
						
						String durationStr = mCursor.getString(duration);
						if(TextUtils.isEmpty(durationStr))
							durationStr = "0";
						// Used only in the log line below; it does not affect which rows are sent.
						long seconds = Integer.parseInt(durationStr)/1000;
						File file = new File(srcpath);
						LogUtil.e("scanVideo","name:"+displayName+",folderName:"+folderName+",duration:"+durationStr+",seconds:"+seconds/60);
						
						// The row must point to a file that still exists on disk; unlike
						// scanMusic, there is no minimum duration, so a "0" duration can reach the
						// listener.
						if(file.exists() && !srcpath.toLowerCase().endsWith(".m2ts")){
							listener.onMediaSoftLink(scanType,srcpath, displayName,folderName,durationStr);
						}
					} while (mCursor.moveToPrevious());
				}
			}
			mCursor.close();
			return true;
		}
		return false;
	}
	
	public boolean scanDocument(IMediaSoftLinkListener listener, String scanType) throws Exception {
		
		// Queries the combined files table of the external volume rather than a media-specific
		// table.
		Uri[] uIs = new Uri[] { MediaStore.Files.getContentUri("external") };
		String[] columns = new String[] { FILE_PATH };
		// document MIME types to match
		String[] arrayOfString = new String[10];
		arrayOfString[0] = "application/msword"; 
		arrayOfString[1] = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"; // .docx
		arrayOfString[2] = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"; // .xlsx
		arrayOfString[3] = "application/vnd.ms-excel"; // .xls
		arrayOfString[4] = "application/vnd.ms-powerpoint";
		arrayOfString[5] = "application/vnd.openxmlformats-officedocument.presentationml.presentation"; // .pptx
		arrayOfString[6] = "application/pdf";
		arrayOfString[7] = "application/vnd.ms-works";
		arrayOfString[8] = "application/vnd.ms-excel";
		arrayOfString[9] = "text/plain";
		String str = "";
		// Joins one LIKE clause per MIME type with OR; the leading % makes each a suffix match.
		// With the first two entries the text reads "mime_type LIKE '%application/msword' OR
		// mime_type LIKE '%application/vnd...document'".
		for (int i = 0; i < arrayOfString.length; i++) {
			String mime = arrayOfString[i];
			if (i != 0)
				str = str + " OR ";
			str = str + "mime_type LIKE '%" + mime + "'";

		}

		// Path suffix tests are appended so .xlsx, .docx and .pptx files are matched even if their
		// stored MIME type differs; SQL keywords are case-insensitive, so the lowercase "or" works
		// the same.
		String string = str + " or _data LIKE '%.xlsx' or _data LIKE '%.docx' or _data LIKE '%.pptx'";
		ContentResolver resolver = mContext.getContentResolver();
		Cursor mCursor = resolver.query(uIs[0], FILE_COLUMN_STRS,string, null,null);

		// Unlike the other scans there is no count check; on an empty cursor moveToLast fails, no
		// rows are sent, and true is still returned.
		if (mCursor != null) {
			LogUtil.d("scanDocument", "getCount:"+mCursor.getCount());
			int displayName = mCursor.getColumnIndexOrThrow(FILE_DISPLAYHNAME);
			int srcpathColumn = mCursor.getColumnIndexOrThrow(FILE_PATH);
			int folder = mCursor.getColumnIndexOrThrow(FILE_FOLDER);
			int date = mCursor.getColumnIndexOrThrow(FILE_DATE);
			int size = mCursor.getColumnIndexOrThrow(FILE_SIZE);

			if (mCursor.moveToLast()) {
				do {
					String srcpath = mCursor.getString(srcpathColumn);
					String name = mCursor.getString(displayName);//name.jpg
					String folderName = mCursor.getString(folder);
					String modifyDate = mCursor.getString(date);
					String sizeStr = mCursor.getString(size);
					LogUtil.d("scanDocument", "name:"+name+",folderName:"+folderName+",srcpath:"+srcpath);

					// Rows with an empty or zero size are skipped. A non-numeric size
					// throws NumberFormatException out of scanDocument.
					if(!TextUtils.isEmpty(sizeStr) && Long.parseLong(sizeStr)>0){
						// Documents pass the modification date column as the fifth listener value
						// where the media scans pass a duration or an empty string.
						listener.onMediaSoftLink(scanType,srcpath, name,folderName, modifyDate);
					}
				} while (mCursor.moveToPrevious());
			}
			mCursor.close();
			return true;
		}
		return false;
	}
}
