/*
 * Holds a skill's ID, name, category, description, and subscribed and enabled flags.
 */
package com.elmetra.saasapi.bean;

/**
 * 技能详情
 */
public class SkillDetail {

    private String id;

    private String name;

    private String category;

    private String description;

    private boolean subscribed;

    private boolean enabled;
}
