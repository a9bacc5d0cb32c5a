/*
 * Unchecked exception that describes a failed still-image decode: the format type, a result code
 * or thrown cause, data size, original size, and either a requested decode size or a region with
 * its sample value. Eight constructors cross result-code or cause with decode-size or region
 * arguments, and four of them add a message by chaining to one of the other four. getMessage turns
 * every field into one "name : value" line, so unused fields show their defaults.
 */
package com.tencent.qcloud.image.decoder.exception;

public final class CiDecodeException extends RuntimeException {

    private static final long serialVersionUID = 1;
    public static final String CI_DECODE_TYPE_AVIF = "AVIF";
    public static final String CI_DECODE_TYPE_TPG = "TPG";
    /**
     * Null unless a message-taking constructor sets it; the report then shows the text "null".
     */
    private String decodeResultMessage;
    /**
     * Left at 0 by the cause-based constructors.
     */
    private int decodeResultCode;
    private final long dataSize;
    /**
     * Target decode size; only the constructors without region arguments set it, so region reports
     * show 0 here.
     */
    private int decodeWidth;
    private int decodeHeight;
    private final String type;
    private final int originalWidth;
    private final int originalHeight;
    /**
     * The default of -1 marks "no region": the decode-size constructors leave X and Y at -1 and
     * width, height and sample at 0.
     */
    private int rectedX = -1;
    private int rectedY = -1;
    private int rectedWidth;
    private int rectedHeight;
    private int rectedSample;

    /**
     * Result-code failure for a decode at a given size, with no region.
     */
    public CiDecodeException(String type, int decodeResultCode, long dataSize, int decodeWidth, int decodeHeight, int originalWidth, int originalHeight) {
        this.type = type;
        this.decodeResultCode = decodeResultCode;
        this.dataSize = dataSize;
        this.decodeWidth = decodeWidth;
        this.decodeHeight = decodeHeight;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
    }

    /**
     * Result-code failure for a region decode; with no decode size given, decodeWidth and
     * decodeHeight print as 0.
     */
    public CiDecodeException(String type, int decodeResultCode, long dataSize, int originalWidth, int originalHeight, int rectedX, int rectedY, int rectedWidth, int rectedHeight, int rectedSample) {
        this.type = type;
        this.decodeResultCode = decodeResultCode;
        this.dataSize = dataSize;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.rectedX = rectedX;
        this.rectedY = rectedY;
        this.rectedWidth = rectedWidth;
        this.rectedHeight = rectedHeight;
        this.rectedSample = rectedSample;
    }

    /**
     * Wraps a thrown cause for a sized decode; decodeResultCode stays 0.
     */
    public CiDecodeException(String type, Throwable cause, long dataSize, int decodeWidth, int decodeHeight, int originalWidth, int originalHeight) {
        super(cause);
        this.type = type;
        this.dataSize = dataSize;
        this.decodeWidth = decodeWidth;
        this.decodeHeight = decodeHeight;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
    }

    /**
     * Wraps a thrown cause for a region decode; the decode size and decodeResultCode stay 0.
     */
    public CiDecodeException(String type, Throwable cause, long dataSize, int originalWidth, int originalHeight, int rectedX, int rectedY, int rectedWidth, int rectedHeight, int rectedSample) {
        super(cause);
        this.type = type;
        this.dataSize = dataSize;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.rectedX = rectedX;
        this.rectedY = rectedY;
        this.rectedWidth = rectedWidth;
        this.rectedHeight = rectedHeight;
        this.rectedSample = rectedSample;
    }

    /**
     * Each message variant first runs its matching plain constructor, keeping all fields that one
     * sets, and then stores the message.
     */
    public CiDecodeException(String type, int decodeResultCode, String decodeResultMessage, long dataSize, int decodeWidth, int decodeHeight, int originalWidth, int originalHeight) {
        this(type, decodeResultCode, dataSize, decodeWidth, decodeHeight, originalWidth, originalHeight);
        this.decodeResultMessage = decodeResultMessage;
    }

    public CiDecodeException(String type, int decodeResultCode, String decodeResultMessage, long dataSize, int originalWidth, int originalHeight, int rectedX, int rectedY, int rectedWidth, int rectedHeight, int rectedSample) {
        this(type, decodeResultCode, dataSize, originalWidth, originalHeight, rectedX, rectedY, rectedWidth, rectedHeight, rectedSample);
        this.decodeResultMessage = decodeResultMessage;
    }

    public CiDecodeException(String type, Throwable cause, String decodeResultMessage, long dataSize, int originalWidth, int originalHeight, int rectedX, int rectedY, int rectedWidth, int rectedHeight, int rectedSample) {
        this(type, cause, dataSize, originalWidth, originalHeight, rectedX, rectedY, rectedWidth, rectedHeight, rectedSample);
        this.decodeResultMessage = decodeResultMessage;
    }

    public CiDecodeException(String type, Throwable cause, String decodeResultMessage, long dataSize, int decodeWidth, int decodeHeight, int originalWidth, int originalHeight) {
        this(type, cause, dataSize, decodeWidth, decodeHeight, originalWidth, originalHeight);
        this.decodeResultMessage = decodeResultMessage;
    }

    /**
     * Rebuilds the text from the fields on each call, ignoring RuntimeException's own detail text.
     * For example, a region failure with code 3 prints decodeResultCode : 3, decodeWidth : 0 and
     * decodeHeight : 0, plus the given region values.
     */
    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append("Decode failed: \n");
        builder.append("type : ").append(type).append("\n");
        Throwable cause = getCause();
        // Cause lines appear only when a cause is present, as with the cause-based constructors.
        if (cause != null) {
            builder.append("causeName : ").append(cause.getClass().getName()).append("\n");
            builder.append("causeMessage : ").append(cause.getMessage()).append("\n");
        }
        builder.append("decodeResultCode : ").append(decodeResultCode).append("\n");
        builder.append("decodeResultMessage : ").append(decodeResultMessage).append("\n");
        builder.append("dataSize : ").append(dataSize).append("\n");
        builder.append("decodeWidth : ").append(decodeWidth).append("\n");
        builder.append("decodeHeight : ").append(decodeHeight).append("\n");
        builder.append("originalWidth : ").append(originalWidth).append("\n");
        builder.append("originalHeight : ").append(originalHeight).append("\n");
        builder.append("rectedX : ").append(rectedX).append("\n");
        builder.append("rectedY : ").append(rectedY).append("\n");
        builder.append("rectedWidth : ").append(rectedWidth).append("\n");
        builder.append("rectedHeight : ").append(rectedHeight).append("\n");
        builder.append("rectedSample : ").append(rectedSample).append("\n");
        return builder.toString();
    }
}
