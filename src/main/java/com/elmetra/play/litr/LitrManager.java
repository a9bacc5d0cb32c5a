/*
 * Transcodes a media file on the device with the LiTr library into an H.264 file in a Litr folder
 * under external storage, and scales video above 720p pixel count down. startTransformation drives
 * the work: getSourceMedia probes the input tracks, getTargetMedia and setTargetVideoFormat shape
 * the output, createMediaFormat and createGlFilters build the settings for each track, and
 * MediaTransformer runs the job, reporting to the caller's TransformationState through a listener.
 * One shared instance keeps the transformer, the last request id, and the source and target of the
 * latest job in fields, so the private helpers must run in the order startTransformation calls
 * them. Small unrotated AVC input up to 720p is not transcoded.
 */
package com.elmetra.play.litr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TrackTransform;
import com.linkedin.android.litr.codec.MediaCodecDecoder;
import com.linkedin.android.litr.codec.MediaCodecEncoder;
import com.linkedin.android.litr.demo.data.AudioTrackFormat;
import com.linkedin.android.litr.demo.data.GenericTrackFormat;
import com.linkedin.android.litr.demo.data.MediaTrackFormat;
import com.linkedin.android.litr.demo.data.MediaTransformationListener;
import com.linkedin.android.litr.demo.data.SourceMedia;
import com.linkedin.android.litr.demo.data.TargetAudioTrack;
import com.linkedin.android.litr.demo.data.TargetMedia;
import com.linkedin.android.litr.demo.data.TargetTrack;
import com.linkedin.android.litr.demo.data.TargetVideoTrack;
import com.linkedin.android.litr.demo.data.TransformationState;
import com.linkedin.android.litr.demo.data.VideoTrackFormat;
import com.linkedin.android.litr.exception.MediaTransformationException;
import com.linkedin.android.litr.filter.GlFilter;
import com.linkedin.android.litr.io.MediaExtractorMediaSource;
import com.linkedin.android.litr.io.MediaMuxerMediaTarget;
import com.linkedin.android.litr.io.MediaRange;
import com.linkedin.android.litr.render.GlVideoRenderer;
import com.linkedin.android.litr.utils.MediaFormatUtils;
import com.linkedin.android.litr.utils.TranscoderUtils;
import com.linkedin.android.litr.utils.TransformationUtil;
import com.elmetra.play.util.FileHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LitrManager {
    /**
     * Pixel-count thresholds (width times height): 921,600 for 720p, 2,073,600 for 1080p and
     * 8,294,400 for 4K; only the 720p value is compared against in this class.
     */
    public static final long VIDEO_720P = 1280 * 720;
    public static final long VIDEO_1080P = 1920 * 1080;
    public static final long VIDEO_4K = 3840 * 2160;
    /**
     * Upper bound on the output video bitrate, 2 × 1024 × 1024 = 2,097,152 bits per second;
     * setTargetVideoFormat lowers any higher target bitrate to this.
     */
    public static final int VIDEO_720P_BITERATE = 1024*1024*2;

    public static final String LITR_TAG = "LITR_TAG";
    /**
     * Single shared instance, built on the first getInstance call and kept afterwards.
     */
    private static LitrManager instance;
    Context context;
    private MediaTransformer mediaTransformer;
    /**
     * Caller's state object for the current job; getMediaDuration reports failures to it, so it
     * must be set before getSourceMedia runs.
     */
    private TransformationState mTransformationState;
    Uri uri;
    /**
     * Output directory, shared statically with getLitrTargetPath; it is only assigned in the
     * constructor, so getInstance must have been called before that static method is used.
     */
    private static File path;

    /**
     * Id of the most recent transform request, used by cancelTransformation and release; null
     * until the first job starts.
     */
    String requestId;

    static {
        // The rotation key name depends on API level: the framework constant from Lollipop on, a
        // literal key name before it; the value is used both to read source rotation and to write
        // the output format.
        KEY_ROTATION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? MediaFormat.KEY_ROTATION
                : "rotation-degrees";
    }
    /**
     * Source and target of the latest job; getTargetMedia and setTargetVideoFormat read these
     * fields rather than taking them as parameters.
     */
    SourceMedia sourceMedia;
    TargetMedia targetMedia;


    /**
     * Always wraps the application context, so holding the instance does not keep a caller's
     * activity alive.
     */
    public static LitrManager getInstance(Context context) {
        if (instance == null) {
            instance = new LitrManager(context.getApplicationContext());
        }
        return instance;
    }
    private LitrManager(Context context) {
        this.context = context;
        // Creates the Litr directory under external storage; the mkdirs result is ignored, and
        // getLitrTargetPath calls it again before each use.
        path = new File(Environment.getExternalStorageDirectory() + "/Litr"+ File.separator);
        path.mkdirs();
        mediaTransformer = new MediaTransformer(context.getApplicationContext());

    }

    /**
     * Probes every track of the input through MediaExtractor and returns a SourceMedia that is
     * also kept in the sourceMedia field. Video and audio tracks whose decoder probe returns null
     * are skipped inside the loop. On an IOException the error is only logged and the partly
     * filled object is still returned.
     */
    private SourceMedia getSourceMedia(Context context, Uri uri) {
        this.uri = uri;
        sourceMedia = new SourceMedia();
        sourceMedia.uri = uri;
        sourceMedia.size = TranscoderUtils.getSize(context, uri);
        // Metadata duration is in milliseconds, so dividing by 1000 gives seconds; a failed read
        // yields 0.
        sourceMedia.duration = getMediaDuration(context, uri) / 1000.0f;
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(context, uri, null);
            sourceMedia.tracks = new ArrayList<>(mediaExtractor.getTrackCount());
            AudioTrackFormat audioTrackFormat = null;
            VideoTrackFormat videoTrackFormat = null;
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (mime.startsWith("video")) {
                    Log.e(LITR_TAG,"source mediaFormat:"+mediaFormat.toString());
                    videoTrackFormat = new VideoTrackFormat(i, mime);
                    // Display size, when present and positive, wins over the coded width and
                    // height; missing keys read as -1 through getInt.
                    int displayWidth = getInt(mediaFormat, "display-width");
                    int displayHeight = getInt(mediaFormat, "display-height");
                    if (displayWidth > 0) {
                        videoTrackFormat.width = displayWidth;
                    } else {
                        videoTrackFormat.width = getInt(mediaFormat, MediaFormat.KEY_WIDTH);
                    }
                    if (displayHeight > 0) {
                        videoTrackFormat.height = displayHeight;
                    } else {
                        videoTrackFormat.height = getInt(mediaFormat, MediaFormat.KEY_HEIGHT);
                    }
                    videoTrackFormat.duration = getLong(mediaFormat, MediaFormat.KEY_DURATION);
                    // Frame rate and key-frame interval fall back to -1 when the format lacks
                    // them.
                    videoTrackFormat.frameRate =
                            MediaFormatUtils.getFrameRate(mediaFormat, -1).intValue();
                    videoTrackFormat.keyFrameInterval =
                            MediaFormatUtils.getIFrameInterval(mediaFormat, -1).intValue();
                    // Rotation defaults to 0 rather than -1, so a missing key counts as an upright
                    // picture.
                    videoTrackFormat.rotation = getInt(mediaFormat, KEY_ROTATION, 0);
                    videoTrackFormat.bitrate = getInt(mediaFormat, MediaFormat.KEY_BIT_RATE);
                    // A null probe result skips the add; videoTrackFormat then stays set, which
                    // the appending after the loop relies on.
                    if(CodecUtils.getAndConfigureCodec(mediaFormat, null, false) == null) {
                        Log.e(LITR_TAG, "unsupportDecodeVideoTrack :" + mime);
                        continue;
                    } else {
                        Log.e(LITR_TAG, "supportDecodeVideoTrack :" + mime);
                    }
                    sourceMedia.tracks.add(videoTrackFormat);
                    // Clearing the local marks the track as added, so it is not appended a second
                    // time after the loop.
                    videoTrackFormat = null;

                } else if (mime.startsWith("audio")) {
                    audioTrackFormat = new AudioTrackFormat(i, mime);
                    audioTrackFormat.channelCount = getInt(mediaFormat, MediaFormat.KEY_CHANNEL_COUNT);
                    audioTrackFormat.samplingRate = getInt(mediaFormat, MediaFormat.KEY_SAMPLE_RATE);
                    audioTrackFormat.duration = getLong(mediaFormat, MediaFormat.KEY_DURATION);
                    audioTrackFormat.bitrate = getInt(mediaFormat, MediaFormat.KEY_BIT_RATE);
                    if(CodecUtils.getAndConfigureCodec(mediaFormat, null, false) == null) {
                        Log.e(LITR_TAG, "unsupportDecodeAudioTrack :" + mime);
                        continue;
                    } else {
                        Log.e(LITR_TAG, "supportDecodeAudioTrack :" + mime);
                    }
                    sourceMedia.tracks.add(audioTrackFormat);
                    audioTrackFormat = null;
                } else {
                    // Tracks whose MIME is neither video nor audio are kept without any decoder
                    // check.
                    sourceMedia.tracks.add(new GenericTrackFormat(i, mime));
                }
            }
            // tracks whose decoder is not supported are still appended at the end
            if(videoTrackFormat != null) {
                sourceMedia.tracks.add(videoTrackFormat);
            }
            if(audioTrackFormat != null) {
                sourceMedia.tracks.add(audioTrackFormat);
            }
        } catch (IOException e) {
            Log.e(LITR_TAG, "Failed to extract sourceMedia", e);
        } finally {
            // Released on every path, including the IOException one.
            mediaExtractor.release();
        }

        return sourceMedia;
    }

    /**
     * Deletes the whole output directory, finished output files included; getLitrTargetPath
     * recreates it on next use.
     */
    public void clearCache(){
        Log.e(LITR_TAG,"clearCache");
        FileHelper.deleteDirectory(path.getAbsolutePath());
    }
    /**
     * Joins the output directory and the file name; context is not read. Example: out.mp4 gives
     * the external storage path followed by /Litr/out.mp4.
     */
    public static String getLitrTargetPath(Context context, String outFilename){
        Log.e(LITR_TAG,"path:"+path.getAbsolutePath());
        path.mkdirs();
        return path+"/"+outFilename ;
    }
    /**
     * Points the output at a file in the Litr directory and seeds its tracks from sourceMedia, so
     * getSourceMedia must run first.
     */
    private TargetMedia getTargetMedia(String title) {
        targetMedia = new TargetMedia();
        File targetFile = new File(getLitrTargetPath(context, title));
        Log.e(LITR_TAG,"targetFile:"+targetFile.getAbsolutePath() );
        targetMedia.setTargetFile(targetFile);
        targetMedia.setTracks(sourceMedia.tracks);
        return targetMedia;
    }



    /**
     * Fills the encoder settings for the output video from the source, whose width and height the
     * caller has already swapped for quarter-turn rotation. Example: 1920x1080 has 2,073,600
     * pixels, above 921,600, so ratio 1.777… gives height 720 and width 1280; a portrait 1080x1920
     * gives ratio 0.5625, height 1080 and width 607, which the even-size step lowers to 606.
     * Sources at or under 921,600 pixels keep their size.
     */
    private void setTargetVideoFormat(VideoTrackFormat sourceVideoFormat, VideoTrackFormat targetVideoFormat) {
        targetVideoFormat.mimeType = "video/avc";
        // Frame rate is only capped at 30; at 30 or below the target keeps the frame rate it
        // already had.
        if(sourceVideoFormat.frameRate > 30) {
            targetVideoFormat.frameRate = 30;
        }
        if((long) sourceVideoFormat.width*sourceVideoFormat.height > VIDEO_720P){
            float ratio = (float) sourceVideoFormat.width / sourceVideoFormat.height;
            targetVideoFormat.height = ratio >=1 ? 720 : 1080;
            targetVideoFormat.width = (int) (targetVideoFormat.height*ratio);
            Log.e(LITR_TAG, "getSourceMedia to 720p ratio:"+ratio+",target w:"+targetVideoFormat.width+",h:"+targetVideoFormat.height);
        } else {
            targetVideoFormat.width = sourceVideoFormat.width;
            targetVideoFormat.height = sourceVideoFormat.height;
        }
        // Both dimensions are rounded down to even numbers before they reach the encoder format.
        if(targetVideoFormat.width%2 != 0) {
            targetVideoFormat.width = targetVideoFormat.width - 1;
        }
        if(targetVideoFormat.height%2 != 0) {
            targetVideoFormat.height = targetVideoFormat.height - 1;
        }
        // A source interval below 10 seconds, including the -1 used for a missing key, sets the
        // output key-frame interval to 10; otherwise the target's existing value stays.
        if(sourceVideoFormat.keyFrameInterval < 10) {
            targetVideoFormat.keyFrameInterval = 10;
        }
        if(targetVideoFormat.bitrate > VIDEO_720P_BITERATE) {
            targetVideoFormat.bitrate = VIDEO_720P_BITERATE;
        }
        // Output rotation is 0 on both branches; width and height were already swapped by the
        // caller for 90 and 270 degree sources.
        if(sourceVideoFormat.rotation == 270) {
            targetVideoFormat.rotation = 0;
        } else {
            targetVideoFormat.rotation = 0;
        }
        // Reads targetMedia for the log, so getTargetMedia must have run first.
        Log.e(LITR_TAG, "targetVideoFormat:" + targetVideoFormat.toString() + ",path:" + targetMedia.targetFile.getPath());
    }

    /**
     * Puts one video format in slot 0 and one audio format in slot 1; with several of a kind the
     * last in list order wins, and a missing kind leaves its slot null.
     */
    private MediaTrackFormat[] getVideoAndAudioTrackFormat(List<MediaTrackFormat> tracks) {
        MediaTrackFormat[] mediaTrackFormats = new MediaTrackFormat[2];
        for(MediaTrackFormat track : tracks) {
            if(track instanceof VideoTrackFormat) {
                mediaTrackFormats[0] = track;
            }
            if(track instanceof AudioTrackFormat) {
                mediaTrackFormats[1] = track;
            }
        }
        return mediaTrackFormats;
    }

    /**
     * Runs one transcoding job up to handing it to MediaTransformer; progress and completion then
     * arrive through the listener. Any earlier job is cancelled first. It returns without starting
     * anything when the video needs no transcoding, with state set to 6, or when no track is left
     * to write.
     */
    public void startTransformation(Uri uri, String outFilename,TargetConfig targetConfig,TransformationState transformationState) {
        try {
            cancelTransformation();
            // Stored before getSourceMedia, whose duration read may report to this state object.
            mTransformationState = transformationState;
            SourceMedia source =  getSourceMedia(context, uri);
            TargetMedia target = getTargetMedia(outFilename);
            List<TargetTrack> targetTracks = new ArrayList<>();
            MediaTrackFormat[] mediaTrackFormats = getVideoAndAudioTrackFormat(source.tracks);
            // Builds the list of tracks actually written: audio tracks pass through unchanged,
            // video tracks get new settings, and any other kind is dropped.
            for (TargetTrack track : target.tracks) {
                if (track instanceof TargetAudioTrack) {
                    Log.e(LITR_TAG, "SourceAudioTrack:" + ((AudioTrackFormat) mediaTrackFormats[1]).toString());
                    Log.e(LITR_TAG, "TargetAudioTrack:" + ((AudioTrackFormat) track.format).toString());
                    targetTracks.add(track);
                }
                if (track instanceof TargetVideoTrack) {
                    VideoTrackFormat sourceVideoTrack = (VideoTrackFormat) mediaTrackFormats[0];
                        long size = (long) sourceVideoTrack.width*sourceVideoTrack.height;
                        // For a quarter-turn rotation the width and height are swapped in place on
                        // the shared source format, so later code sees display orientation; the
                        // pixel count taken just above does not change with the swap.
                        if(sourceVideoTrack.rotation == 90 || sourceVideoTrack.rotation== 270) {
                            int temp = sourceVideoTrack.width;
                            sourceVideoTrack.width = sourceVideoTrack.height;
                            sourceVideoTrack.height = temp;
                        }
                    Log.e(LITR_TAG, "sourceVideoFormat:" + sourceVideoTrack.toString() + ",path:" + source.uri.getPath());
                        // unrotated AVC up to 720p needs no transcoding
                        if (sourceVideoTrack.rotation == 0 && size <= VIDEO_720P && sourceVideoTrack.mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                            // The return leaves the whole method, not only the loop, so no job
                            // starts and later tracks are not examined.
                            transformationState.setState(6);
                        return;
                    } else {
                        setTargetVideoFormat(sourceVideoTrack, (VideoTrackFormat) track.format);
                        targetTracks.add(track);
                    }
                }
            }
            // Replaces the target's tracks with the filtered list so the muxer track count and the
            // transforms below agree.
            target.tracks = targetTracks;

            // With no track to write the method returns without changing the state.
            if (target.getIncludedTrackCount() < 1) {
                return;
            }

            // Any earlier file with the same name is removed before the muxer opens it.
            if (target.targetFile.exists()) {
                target.targetFile.delete();
            }
            // Each job gets a fresh random id, shared by the listener, the transform call and
            // later cancellation.
            transformationState.requestId = UUID.randomUUID().toString();
            requestId = transformationState.requestId;
            MediaTransformationListener listener =
                    new MediaTransformationListener(context,
                            transformationState.requestId,
                            transformationState,
                            target);


            // One muxer target serves all tracks, sized to the number of included tracks.
            MediaMuxerMediaTarget mediaTarget = new MediaMuxerMediaTarget(context, Uri.fromFile(target.targetFile),
                    target.getIncludedTrackCount(),0,0);



            List<TrackTransform> trackTransforms = new ArrayList<>(target.tracks.size());
            // A range from 0 to Long.MAX_VALUE keeps the whole input without trimming.
            MediaRange mediaRange = new MediaRange(0,Long.MAX_VALUE);
            MediaExtractorMediaSource mediaSource = new MediaExtractorMediaSource(context, source.uri, mediaRange);
            // Every written track gets its own encoder and decoder; its output index is its
            // position in trackTransforms, so indices run 0, 1, … in target.tracks order.
            for (TargetTrack track : target.tracks) {

                MediaCodecEncoder encoder = new MediaCodecEncoder();
                TrackTransform.Builder trackTransformBuilder =
                        new TrackTransform.Builder(
                                mediaSource, track.sourceTrackIndex, mediaTarget)
                                .setTargetTrack(trackTransforms.size())
                                .setTargetFormat(createMediaFormat(track))
                                .setEncoder(encoder)
                                .setDecoder(new MediaCodecDecoder());


                GlVideoRenderer renderer;
                // Only video tracks get a renderer; it carries the overlay filter list, which is
                // null when the track has no overlay. The overlay uses relative size 0.56, offset
                // (0.6, 0.4) and no rotation.
                if (track.format instanceof VideoTrackFormat) {
                    renderer = new GlVideoRenderer(createGlFilters(source, (TargetVideoTrack) track, 0.56f, new PointF(0.6f, 0.4f), 0.0F));
                    trackTransformBuilder.setRenderer(renderer);
                }
                trackTransforms.add(trackTransformBuilder.build());
            }
            // release sets the transformer to null, so a new one is made here when a job follows a
            // release.
            if(mediaTransformer == null) {
                mediaTransformer = new MediaTransformer(context.getApplicationContext());
            }
            transformationState.setProgress(0);
            // The last argument is LiTr's progress update granularity.
            mediaTransformer.transform(transformationState.requestId, trackTransforms, listener, 100);
        } catch (MediaTransformationException e) {
            Log.e(LITR_TAG, "Exception when trying to perform track operation", e);
            // Failures while setting up the job end in the error state instead of propagating.
            transformationState.setState(TransformationState.STATE_ERROR);
        }

    }


    /**
     * Logs every codec on the device on API 21 and above, decoders before encoders; in each group
     * names starting with OMX.google are printed first under the software label, then all others
     * under the hardware label. Does nothing on older versions.
     */
    public static void getMediaCodecs(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] mcis = mediaCodecList.getCodecInfos();
            Log.i(LITR_TAG,"解码器列表：");
            for (MediaCodecInfo mci : mcis) {
                if(!mci.isEncoder()){
                    String name = mci.getName();
                    if(name.startsWith("OMX.google")) {
                        Log.i(LITR_TAG, "软解->" + name);
                    }
                }
            }
            for (MediaCodecInfo mci : mcis) {
                if(!mci.isEncoder()){
                    String name = mci.getName();
                    if(!name.startsWith("OMX.google")) {
                        Log.i(LITR_TAG, "硬解->" + name);
                    }
                }
            }

            Log.i(LITR_TAG,"编码器列表：");
            for (MediaCodecInfo mci : mcis) {
                if(mci.isEncoder()){
                    String name = mci.getName();
                    if(name.startsWith("OMX.google")) {
                        Log.i(LITR_TAG, "软编->" + name);
                    }
                }
            }
            for (MediaCodecInfo mci : mcis) {
                if(mci.isEncoder()){
                    String name = mci.getName();
                    if(!name.startsWith("OMX.google")) {
                        Log.i(LITR_TAG, "硬编->" + name);
                    }
                }
            }
        }
    }


    /**
     * Builds the overlay filter list for a video track, or returns null when the track has no
     * overlay, the image cannot be decoded, or the filter cannot be created. The bitmap is decoded
     * only for its aspect ratio; the filter itself is made from the overlay URI.
     */
    private List<GlFilter> createGlFilters(SourceMedia source, TargetVideoTrack track, float overlaySize,
                                           PointF offset, float rotation) {
        List<GlFilter> glFilters = null;
        if (track == null || track.overlay == null) {
            return null;
        }
        Bitmap bitmap;
        try (InputStream overlayStream = context
                .getContentResolver()
                .openInputStream(track.overlay)) {
            bitmap = BitmapFactory.decodeStream(overlayStream);
            if (bitmap != null) {
                VideoTrackFormat sourceTrackFormat = (VideoTrackFormat) source.tracks.get(track.sourceTrackIndex);
                // The y size is scaled so the overlay keeps its own aspect ratio on the frame.
                // Example: overlaySize 0.56, an unrotated 1280x720 frame and a 200x100 image give
                // 0.56 × 1280 × 100 / 200 / 720 ≈ 0.498; for 90 or 270 degrees the frame's width
                // and height trade places in the formula.
                PointF relativeOverlaySize = new PointF(overlaySize,
                        sourceTrackFormat.rotation == 90 || sourceTrackFormat.rotation == 270
                                ? overlaySize * sourceTrackFormat.height * bitmap.getHeight() / bitmap.getWidth() / sourceTrackFormat.width
                                : overlaySize * sourceTrackFormat.width * bitmap.getHeight() / bitmap.getWidth() / sourceTrackFormat.height);
                GlFilter overlayFilter = TransformationUtil.createGlFilter(context, track.overlay, relativeOverlaySize, offset, rotation);
                if (overlayFilter != null) {
                    glFilters = new ArrayList<>();
                    glFilters.add(overlayFilter);
                }
            }
        } catch (IOException exception) {
            Log.e(LITR_TAG,"Failed to extract audio track metadata: " + exception);
        }

        return glFilters;
    }
    /**
     * Returns null for a null track or format, the AVC video format for video, the copied audio
     * format for audio, and an empty MediaFormat for any other MIME type.
     */
    private MediaFormat createMediaFormat(TargetTrack track) {
        MediaFormat mediaFormat = null;
        if (track != null && track.format != null) {
            mediaFormat = new MediaFormat();
            if (track.format.mimeType.startsWith("video")) {
                mediaFormat = createVideoMediaFormat((VideoTrackFormat) track.format);
            } else if (track.format.mimeType.startsWith("audio")) {
                mediaFormat = createAudioMediaFormat((AudioTrackFormat) track.format);
            }
        }
        return mediaFormat;
    }

    /**
     * Missing keys read as -1.
     */
    private int getInt(MediaFormat mediaFormat, String key) {
        return getInt(mediaFormat, key, -1);
    }

    private int getInt(MediaFormat mediaFormat, String key, int defaultValue) {
        return mediaFormat.containsKey(key) ? mediaFormat.getInteger(key) : defaultValue;
    }
    /**
     * Same -1 fallback for long values such as duration.
     */
    private long getLong(MediaFormat mediaFormat, String key) {
        return mediaFormat.containsKey(key) ? mediaFormat.getLong(key) : -1;
    }
    /**
     * Reads the container duration in milliseconds. Any failure, including a missing value that
     * makes parseLong throw, returns 0 and sets the current state to 6, which needs
     * mTransformationState to be non-null at that point.
     */
    private long getMediaDuration(Context context, Uri uri){
        MediaMetadataRetriever mediaMetadata = new MediaMetadataRetriever();
        try {
            mediaMetadata.setDataSource(context, uri);
            String durationStr =
                    mediaMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(durationStr);
        } catch (Exception e) {
            e.printStackTrace();
            mTransformationState.setState(6);
        } finally {
            try {
                // Release errors are swallowed so they cannot replace the returned duration.
                mediaMetadata.release();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }



    /**
     * Cancels only the job with the latest requestId; a job started earlier under another id is
     * not addressed.
     */
    public void cancelTransformation() {
        if (mediaTransformer != null) {
            mediaTransformer.cancel(requestId);
        }
    }

    /**
     * Cancels the current job, frees the transformer and drops it; a later startTransformation
     * creates a new one.
     */
    public void release(){
        if(mediaTransformer != null) {
            mediaTransformer.cancel(requestId);
            mediaTransformer.release();
        }
        mediaTransformer = null;
    }


    /**
     * Opens the file in another app with ACTION_VIEW, using the resolver's MIME type and granting
     * read access to the URI; a null URI does nothing.
     */
    public void play(Uri contentUri) {
        if(contentUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }

    /**
     * Assigned once, in the static block near the top of the class.
     */
    private static final String KEY_ROTATION;


    /**
     * Always sets the AVC MIME type, whatever mimeType the format holds, and copies size, bitrate,
     * key-frame interval, frame rate, duration and rotation as they are.
     */
    private MediaFormat createVideoMediaFormat(VideoTrackFormat videoTrackFormat) {
        MediaFormat videoMediaFormat = new MediaFormat();
        videoMediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        videoMediaFormat.setInteger(MediaFormat.KEY_WIDTH, videoTrackFormat.width);
        videoMediaFormat.setInteger(MediaFormat.KEY_HEIGHT, videoTrackFormat.height);
        videoMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoTrackFormat.bitrate);
        videoMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, videoTrackFormat.keyFrameInterval);
        videoMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, videoTrackFormat.frameRate);
        videoMediaFormat.setLong(MediaFormat.KEY_DURATION, videoTrackFormat.duration);
        videoMediaFormat.setInteger(KEY_ROTATION, videoTrackFormat.rotation);

        return videoMediaFormat;
    }

    /**
     * Audio keeps the source MIME type, channel count, sample rate, bitrate and duration.
     */
    private MediaFormat createAudioMediaFormat(AudioTrackFormat trackFormat) {
        MediaFormat audioMediaFormat = new MediaFormat();
        audioMediaFormat.setString(MediaFormat.KEY_MIME, trackFormat.mimeType);
        audioMediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, trackFormat.channelCount);
        audioMediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, trackFormat.samplingRate);
        audioMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, trackFormat.bitrate);
        audioMediaFormat.setLong(MediaFormat.KEY_DURATION, trackFormat.duration);
        return audioMediaFormat;
    }
}
