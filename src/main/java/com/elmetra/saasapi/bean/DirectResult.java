/*
 * Holds a question with the skill ID and the answer given for it.
 */
package com.elmetra.saasapi.bean;

/**
 * 规划服务对问题的直达结果
 */
public class DirectResult {

    private String question;

    private String skillId;

    private String answer;
}
