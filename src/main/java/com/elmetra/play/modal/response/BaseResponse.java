package com.elmetra.play.modal.response;

/**
 * 用于挂载Response的公共属性
 * */
public class BaseResponse {
    /**
     * 0:正常
     */
    public int error= 0;
}
