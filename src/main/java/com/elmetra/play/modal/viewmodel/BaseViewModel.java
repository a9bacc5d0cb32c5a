package com.elmetra.play.modal.viewmodel;

import java.io.Serializable;

/**
 * 用于各个VM的基类
 */
public class BaseViewModel implements Serializable {
}
