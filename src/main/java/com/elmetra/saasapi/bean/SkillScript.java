/*
 * Holds a skill's script together with its request ID.
 */
package com.elmetra.saasapi.bean;

/**
 * 技能脚本
 */
public class SkillScript {

    private String requestId;

    private String skillId;

    private String script;
}
