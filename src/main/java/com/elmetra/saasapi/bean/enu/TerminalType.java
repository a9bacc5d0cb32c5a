/*
 * Device terminal kinds, with Undefined for a device that reports none.
 */
package com.elmetra.saasapi.bean.enu;

public enum  TerminalType {
    TV,
    Monitor,
    Speaker,
    Pad,
    Photo,
    Projector,
    Mobile,
    Headphone,
    Magic,
    Undefined
}
