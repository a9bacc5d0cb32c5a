/*
 * Describes voice settings for a product: three String flags for Alexa, ASR and TTS, a product id
 * and name, a client id and a nested AsrConfig. AsrConfig holds a list of Lang entries, each with
 * a BCP 47 language code, a name and a list of Timbre code and display pairs. It also holds a
 * default timbre code and display, a multilingual mode string and a list of Key holders. Every
 * list and object field starts null, so readers must null-check at each level before walking
 * langList, timbreList or keys.
 */
package com.elmetra.saasapi.bean;

import java.util.List;

public class VoiceConfig {

    /**
     * The flags are Strings, not booleans, and no parsing or validation of their values happens
     * here.
     */
    private String alexaFlag;
    private String asrFlag;
    private String ttsFlag;
    private AsrConfig asrConfig;


    public String getAlexaFlag() {
        return alexaFlag;
    }

    public void setAlexaFlag(String alexaFlag) {
        this.alexaFlag = alexaFlag;
    }

    public String getAsrFlag() {
        return asrFlag;
    }

    public void setAsrFlag(String asrFlag) {
        this.asrFlag = asrFlag;
    }

    public String getTtsFlag() {
        return ttsFlag;
    }

    public void setTtsFlag(String ttsFlag) {
        this.ttsFlag = ttsFlag;
    }

    public AsrConfig getAsrConfig() {
        return asrConfig;
    }

    public void setAsrConfig(AsrConfig asrConfig) {
        this.asrConfig = asrConfig;
    }

    /**
     * productId is a String here, unlike the int productId in ProductUpdateModel.
     */
    private String productId;
    private String productName;
    private String clientId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * AsrConfig defines no toString, so asrConfig prints as class name plus hash code, or null.
     */
    @Override
    public String toString() {
        return "VoiceConfig{" +
                "alexaFlag='" + alexaFlag + '\'' +
                ", asrFlag='" + asrFlag + '\'' +
                ", ttsFlag='" + ttsFlag + '\'' +
                ", asrConfig=" + asrConfig +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", clientId='" + clientId + '\'' +
                '}';
    }

    /**
     * Holds a single keySecret string. In this file it is referenced only through AsrConfig.keys.
     */
    public static class Key {
        private String keySecret;

        public String getKeySecret() {
            return keySecret;
        }

        public void setKeySecret(String keySecret) {
            this.keySecret = keySecret;
        }
    }

    /**
     * Pairs a timbre code with its display text. AsrConfig's defaultTimbreCode and
     * defaultTimbreDisplay repeat this shape, and nothing here checks that the default appears in
     * any Lang's timbreList.
     */
    public static class Timbre {
        private String timbreCode;
        private String timbreDisplay;

        public String getTimbreCode() {
            return timbreCode;
        }

        public void setTimbreCode(String timbreCode) {
            this.timbreCode = timbreCode;
        }

        public String getTimbreDisplay() {
            return timbreDisplay;
        }

        public void setTimbreDisplay(String timbreDisplay) {
            this.timbreDisplay = timbreDisplay;
        }
    }

    /**
     * langCodeBcp47 is meant to hold a tag such as en-US, but the setter stores the value without
     * checking its format.
     */
    public static class Lang {
        private String langCodeBcp47;
        private String langName;
        private List<Timbre> timbreList;

        public String getLangCodeBcp47() {
            return langCodeBcp47;
        }

        public void setLangCodeBcp47(String langCodeBcp47) {
            this.langCodeBcp47 = langCodeBcp47;
        }

        public String getLangName() {
            return langName;
        }

        public void setLangName(String langName) {
            this.langName = langName;
        }


        public List<Timbre> getTimbreList() {
            return timbreList;
        }

        public void setTimbreList(List<Timbre> timbreList) {
            this.timbreList = timbreList;
        }
    }

    /**
     * multilingualMode is a free String, and this class does not fix its accepted values.
     */
    public static class AsrConfig {
        private List<Lang> langList;
        private String defaultTimbreCode;
        private String defaultTimbreDisplay;
        private String multilingualMode;
        private List<Key> keys;

        public List<Lang> getLangList() {
            return langList;
        }

        public void setLangList(List<Lang> langList) {
            this.langList = langList;
        }

        public String getDefaultTimbreCode() {
            return defaultTimbreCode;
        }

        public void setDefaultTimbreCode(String defaultTimbreCode) {
            this.defaultTimbreCode = defaultTimbreCode;
        }

        public String getDefaultTimbreDisplay() {
            return defaultTimbreDisplay;
        }

        public void setDefaultTimbreDisplay(String defaultTimbreDisplay) {
            this.defaultTimbreDisplay = defaultTimbreDisplay;
        }

        public String getMultilingualMode() {
            return multilingualMode;
        }

        public void setMultilingualMode(String multilingualMode) {
            this.multilingualMode = multilingualMode;
        }

        public List<Key> getKeys() {
            return keys;
        }

        public void setKeys(List<Key> keys) {
            this.keys = keys;
        }
    }

}
