/*
 * Holds an access key and region for ASR and another pair for TTS. The two pairs are independent,
 * so they may name different regions.
 */
package com.elmetra.saasapi.bean;

public class VoiceKey {


    private String asrAccessKey;
    private String asrAccessRegion;
    private String ttsAccessKey;
    private String ttsAccessRegion;

    public String getAsrAccessKey() {
        return asrAccessKey;
    }

    public void setAsrAccessKey(String asrAccessKey) {
        this.asrAccessKey = asrAccessKey;
    }

    public String getAsrAccessRegion() {
        return asrAccessRegion;
    }

    public void setAsrAccessRegion(String asrAccessRegion) {
        this.asrAccessRegion = asrAccessRegion;
    }

    public String getTtsAccessKey() {
        return ttsAccessKey;
    }

    public void setTtsAccessKey(String ttsAccessKey) {
        this.ttsAccessKey = ttsAccessKey;
    }

    public String getTtsAccessRegion() {
        return ttsAccessRegion;
    }

    public void setTtsAccessRegion(String ttsAccessRegion) {
        this.ttsAccessRegion = ttsAccessRegion;
    }

    /**
     * Declaring the return type as java.lang.String names the same type as String, so this still
     * overrides Object.toString. All four values print in single quotes.
     */
    @Override
    public java.lang.String toString() {
        return "VoiceKey{" +
                "asrAccessKey='" + asrAccessKey + '\'' +
                ", asrAccessRegion='" + asrAccessRegion + '\'' +
                ", ttsAccessKey='" + ttsAccessKey + '\'' +
                ", ttsAccessRegion='" + ttsAccessRegion + '\'' +
                '}';
    }
}
