/*
 * Lists the three object types a recommendation value can name.
 */
package com.elmetra.saasapi.bean.enu;

/**
 * 推荐内容的对象类型
 */
public enum ObjectType {
    VIDEO,
    MOVIE,
    MUSIC
}
