/*
 * Holds one feedback report: client type and ID, contact name and email, numeric type and module,
 * the text, attached files, device info and error log. Every field has a getter and none has a
 * setter, so within this class values are set only by reflection, as Gson does.
 */
package com.elmetra.saasapi.bean;

/**
 * 一次用户反馈
 */
public class Feedback {

    private int clientType;
    private String clientId;
    private String contactName;
    private String contactEmail;
    private int feedbackType;
    private int feedbackModule;
    private String feedbackContent;
    /**
     * Attached files are held in one String, not a list.
     */
    private String feedbackFiles;
    private String feedbackDeviceInfo;
    private String feedbackErrorLog;

    public int getClientType() {
        return clientType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public int getFeedbackModule() {
        return feedbackModule;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getFeedbackFiles() {
        return feedbackFiles;
    }

    public String getFeedbackDeviceInfo() {
        return feedbackDeviceInfo;
    }

    public String getFeedbackErrorLog() {
        return feedbackErrorLog;
    }
}
