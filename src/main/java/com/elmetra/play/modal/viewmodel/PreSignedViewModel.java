/*
 * Request fields for a presigned link: a content type defaulting to multipart/form-data, a file
 * name and a scene.
 */
package com.elmetra.play.modal.viewmodel;

import java.io.Serializable;

public class PreSignedViewModel extends BaseViewModel implements Serializable {
    public String contentType = "multipart/form-data";
    public String fileName;//含后缀,例：hello.png
    public String scene;
}
