/*
 * Holds the upload and access links returned for one file, plus a second pair suffixed WEBP.
 */
package com.elmetra.play.modal.bean;

import java.io.Serializable;

public class PreSignedBean implements Serializable {
    public String presignedUrl;//用于直接上传文件的预签名链接
    public String fileUrl;//新上传的文件的访问链接
    /**
     * A second link pair alongside the two above, for the WEBP variant.
     */
    public String presignedUrlWEBP;
    public String fileUrlWEBP;

    @Override
    public String toString() {
        return "PreSignedBean{" +
                "presignedUrl='" + presignedUrl + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", presignedUrlWEBP='" + presignedUrlWEBP + '\'' +
                ", fileUrlWEBP='" + fileUrlWEBP + '\'' +
                '}';
    }
}
