/*
 * Statistic kinds; VIEW is the only one.
 */
package com.elmetra.saasapi.bean.enu;

public enum StatisticType {
    VIEW
}
