/*
 * Holds the inputs for one request. These are the view model whose fields become parameters, the
 * result callback, a Context for toasts and the progress dialog, and a target URL. The values are
 * set through Builder, whose defaults match the field defaults (GET, progress shown). ApiServices,
 * SassCallback and OkGoUtil read the public fields directly.
 */
package com.elmetra.play.network;

import android.content.Context;

import com.elmetra.play.modal.viewmodel.BaseViewModel;

public class RequestConfig {
    /**
     * OkGoUtil.getFieldsValue reflects over this object, so SaaS calls need it to be non-null.
     */
    public BaseViewModel baseViewModel;
    public IRequestResultCallback iRequestResultCallback;
    public RequestType requestType = RequestType.Request_Type_Get;
    /**
     * Used for toasts, and for the progress dialog only when it implements MarkAble.
     */
    public Context context;
    public boolean isShowProgress = true;
    /**
     * Read by OkGoUtil.uploadFile as the complete PUT target.
     */
    public String url;
    public String host;

    /**
     * Copies every builder value, so the field initializers above are always replaced by the
     * builder's values.
     */
    public RequestConfig(Builder builder) {
        this.baseViewModel = builder.baseViewModel;
        this.iRequestResultCallback = builder.iRequestResultCallback;
        this.requestType = builder.requestType;
        this.context = builder.context;
        this.url = builder.url;
        this.host = builder.host;
        this.isShowProgress = builder.isShowProgress;
    }

    public enum RequestType {
        Request_Type_Get(0), Request_Type_Post(1);
        private int type;

        RequestType(int type) {
            this.type = type;
        }
    }

    public static class Builder {
        private BaseViewModel baseViewModel;
        private IRequestResultCallback iRequestResultCallback;
        private RequestType requestType = RequestType.Request_Type_Get;
        private Context context;
        private boolean isShowProgress = true;
        private String url;
        private String host;

        /**
         * Context is the only required input. The other setters are optional and return the
         * builder for chaining.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBaseViewModel(BaseViewModel baseViewModel) {
            this.baseViewModel = baseViewModel;
            return this;
        }

        public Builder setiRequestResultCallback(IRequestResultCallback iRequestResultCallback) {
            this.iRequestResultCallback = iRequestResultCallback;
            return this;
        }

        /**
         * The Boolean is unboxed here, so passing null throws NullPointerException.
         */
        public Builder setIsShowProgress(Boolean isShow) {
            this.isShowProgress = isShow;
            return this;
        }

        public Builder setRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }

    }
}
