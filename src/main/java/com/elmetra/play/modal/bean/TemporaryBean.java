/*
 * Serializable wrapper around a single user token string.
 */
package com.elmetra.play.modal.bean;

import java.io.Serializable;

public class TemporaryBean implements Serializable {
    public String userToken;
}
