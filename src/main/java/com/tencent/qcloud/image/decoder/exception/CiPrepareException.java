/*
 * Unchecked exception for a failure before decoding, naming the format type and the step that
 * failed, plus a result code or thrown cause and the data size. getMessage builds a short
 * multi-line report from these fields on each call.
 */
package com.tencent.qcloud.image.decoder.exception;

public final class CiPrepareException extends RuntimeException {

    private static final long serialVersionUID = 1;
    public static final String CI_PREPARE_TYPE_AVIF = "AVIF";
    public static final String CI_PREPARE_TYPE_TPG = "TPG";
    /**
     * Step tags for the step argument; any string is accepted and printed as given.
     */
    public static final String CI_PREPARE_STEP_START = "START";
    public static final String CI_PREPARE_STEP_PARSE_START = "PARSE_START";
    public static final String CI_PREPARE_STEP_PARSE = "PARSE";

    private final String step;

    /**
     * Left at 0 when the cause-based constructor is used.
     */
    private int decodeResultCode;
    private final long dataSize;

    private final String type;

    public CiPrepareException(String type, String step, int decodeResultCode, long dataSize) {
        this.type = type;
        this.step = step;
        this.decodeResultCode = decodeResultCode;
        this.dataSize = dataSize;
    }

    /**
     * Wraps a thrown cause; the report lists its class and message and shows decodeResultCode : 0.
     */
    public CiPrepareException(String type, String step, Throwable cause, long dataSize) {
        super(cause);
        this.type = type;
        this.step = step;
        this.dataSize = dataSize;
    }

    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append("Prepare failed: \n");
        builder.append("type : ").append(type).append("\n");

        builder.append("step : ").append(step).append("\n");

        Throwable cause = getCause();
        if (cause != null) {
            builder.append("causeName : ").append(cause.getClass().getName()).append("\n");
            builder.append("causeMessage : ").append(cause.getMessage()).append("\n");
        }

        builder.append("decodeResultCode : ").append(decodeResultCode).append("\n");
        builder.append("dataSize : ").append(dataSize).append("\n");

        return builder.toString();
    }
}
