/*
 * Holds a skill's ID, name, category, and subscribed and enabled flags.
 */
package com.elmetra.saasapi.bean;

/**
 * 技能
 */
public class Skill {

    private String id;

    private String name;

    private String category;

    private boolean subscribed;

    private boolean enabled;
}
