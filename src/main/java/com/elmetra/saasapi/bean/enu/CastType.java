/*
 * Seven roles a person can hold in a video's cast or crew.
 */
package com.elmetra.saasapi.bean.enu;

public enum  CastType {
    DIRECTOR,
    PRODUCER,
    WRITER,
    SCREENWRITTER,
    STARRING,
    CREATOR,
    ACTORS;
}
