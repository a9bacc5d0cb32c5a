/*
 * Unchecked exception that describes a failed animated-image decode: the format type, a result
 * code or thrown cause, data size, frame index and count, original size and an optional region.
 * Six constructors cover result-code and cause failures, with or without a region, and two of them
 * add a result message by chaining to the plain forms. No setters are shown, so the state fixed at
 * construction is what getMessage reports, one "name : value" line per field.
 */
package com.tencent.qcloud.image.decoder.exception;

public final class CiAnimationDecodeException extends RuntimeException {

    private static final long serialVersionUID = 1;
    /**
     * Tags for the type argument; the constructors accept any string, and getMessage prints it as
     * given.
     */
    public static final String CI_DECODE_TYPE_AVIF = "AVIF";
    public static final String CI_DECODE_TYPE_TPG = "TPG";

    /**
     * Stays null unless a constructor that takes a message sets it; the report then shows the text
     * "null".
     */
    private String decodeResultMessage;

    /**
     * Left at 0 by the cause-based constructors, so their reports show decodeResultCode : 0.
     */
    private int decodeResultCode;

    private final long dataSize;
    /**
     * The failing frame's position and the total frame count, stored as given with no range check.
     */
    private final int index;
    private final int count;

    private final String type;

    private final int originalWidth;
    private final int originalHeight;

    /**
     * The default of -1 marks "no region": the constructors without region arguments leave X and Y
     * at -1 and width, height and sample at 0.
     */
    private int rectedX = -1;
    private int rectedY = -1;
    private int rectedWidth;
    private int rectedHeight;
    private int rectedSample;

    /**
     * Failure reported through a decoder result code, with no region.
     */
    public CiAnimationDecodeException(String type, int decodeResultCode,
                                      long dataSize, int index, int count, int originalWidth, int originalHeight) {
        this.type = type;
        this.decodeResultCode = decodeResultCode;
        this.dataSize = dataSize;
        this.index = index;
        this.count = count;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
    }

    /**
     * Result-code form that also records the requested region and its sample value.
     */
    public CiAnimationDecodeException(String type, int decodeResultCode,
                                      long dataSize, int index, int count, int originalWidth, int originalHeight,
                                      int rectedX, int rectedY, int rectedWidth, int rectedHeight, int rectedSample) {
        this.type = type;
        this.decodeResultCode = decodeResultCode;
        this.dataSize = dataSize;
        this.index = index;
        this.count = count;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.rectedX = rectedX;
        this.rectedY = rectedY;
        this.rectedWidth = rectedWidth;
        this.rectedHeight = rectedHeight;
        this.rectedSample = rectedSample;
    }

    /**
     * Wraps a thrown cause; decodeResultCode stays 0 and the report adds the cause's class name
     * and message.
     */
    public CiAnimationDecodeException(String type, Throwable cause,
                                      long dataSize, int index, int count, int originalWidth, int originalHeight) {
        super(cause);
        this.type = type;
        this.dataSize = dataSize;
        this.index = index;
        this.count = count;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
    }

    /**
     * Cause-based form that also records the region.
     */
    public CiAnimationDecodeException(String type, Throwable cause,
                                      long dataSize, int index, int count, int originalWidth, int originalHeight,
                                      int rectedX, int rectedY, int rectedWidth, int rectedHeight, int rectedSample) {
        super(cause);
        this.type = type;
        this.dataSize = dataSize;
        this.index = index;
        this.count = count;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.rectedX = rectedX;
        this.rectedY = rectedY;
        this.rectedWidth = rectedWidth;
        this.rectedHeight = rectedHeight;
        this.rectedSample = rectedSample;
    }

    /**
     * Runs the result-code constructor first, so every field it sets is kept, then adds the
     * message.
     */
    public CiAnimationDecodeException(String type, int decodeResultCode, String decodeResultMessage,
                                      long dataSize, int index, int count, int originalWidth, int originalHeight) {
        this(type, decodeResultCode, dataSize, index, count, originalWidth, originalHeight);
        this.decodeResultMessage = decodeResultMessage;
    }

    /**
     * Runs the cause constructor, then adds the message; no message form exists here for the
     * region constructors.
     */
    public CiAnimationDecodeException(String type, Throwable cause, String decodeResultMessage,
                                      long dataSize, int index, int count, int originalWidth, int originalHeight) {
        this(type, cause, dataSize, index, count, originalWidth, originalHeight);
        this.decodeResultMessage = decodeResultMessage;
    }

    /**
     * Ignores the detail text held by RuntimeException and rebuilds the report from the fields on
     * each call. For example, a cause-based failure without a region prints decodeResultCode : 0,
     * decodeResultMessage : null, rectedX : -1 and rectedWidth : 0.
     */
    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append("Decode animation failed: \n");

        builder.append("type : ").append(type).append("\n");

        Throwable cause = getCause();
        // The two cause lines appear only when a cause is present, as it is after the cause-based
        // constructors.
        if (cause != null) {
            builder.append("causeName : ").append(cause.getClass().getName()).append("\n");
            builder.append("causeMessage : ").append(cause.getMessage()).append("\n");
        }

        builder.append("decodeResultCode : ").append(decodeResultCode).append("\n");
        builder.append("decodeResultMessage : ").append(decodeResultMessage).append("\n");
        builder.append("dataSize : ").append(dataSize).append("\n");

        builder.append("originalWidth : ").append(originalWidth).append("\n");
        builder.append("originalHeight : ").append(originalHeight).append("\n");
        builder.append("index : ").append(index).append("\n");
        builder.append("count : ").append(count).append("\n");

        builder.append("rectedX : ").append(rectedX).append("\n");
        builder.append("rectedY : ").append(rectedY).append("\n");

        builder.append("rectedWidth : ").append(rectedWidth).append("\n");
        builder.append("rectedHeight : ").append(rectedHeight).append("\n");
        builder.append("rectedSample : ").append(rectedSample).append("\n");

        return builder.toString();
    }
}
