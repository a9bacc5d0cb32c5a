/*
 * Wraps one Metadata value, a nested static type that declares no members of its own.
 */
package com.elmetra.saasapi.bean;

public class RecommendMovie {

    private Metadata metadata;

    public static class Metadata {
    }
}
