/*
 * Inherits the error code from BaseResponse and adds a list of entries. Each entry describes one
 * item by size, type, title, MD5 and URL, all held as strings.
 */
package com.elmetra.play.modal.response;

import java.io.Serializable;
import java.util.List;

public class PolicyResponse extends BaseResponse implements Serializable {

    // 接口返回的列表
    public List<BodyBean> datas;


    /**
     * 接口返回的 body 的实体类
     */
    public static class BodyBean implements Serializable {

        // 文件大小
        public String size;

        // 类型
        public String type;

        // 标题
        public String title;

        // md5值
        public String md5;

        // 链接
        public String url;

        @Override
        public String toString() {
            return "BodyBean{" +
                    "size='" + size + '\'' +
                    ", type='" + type + '\'' +
                    ", title='" + title + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * The list's toString calls BodyBean.toString on each entry, and a null datas prints as
     * "null".
     */
    @Override
    public String toString() {
        return "PolicyResponse{" +
                "error=" + error +
                ", datas=" + datas +
                '}';
    }

}
