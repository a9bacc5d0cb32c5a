/*
 * Serializable type with no fields or methods of its own.
 */
package com.elmetra.play.modal.bean;

import java.io.Serializable;

public class BlackBean implements Serializable {
}
