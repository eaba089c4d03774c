/*
 * Plain data holder for one points task. The task id, name and per-completion score are kept as
 * Strings, and the daily completion count as an int; there is no logic beyond getters and setters.
 */
package com.dallafen.highlevel.bean;

/**
 * 积分对象 二级
 */

public class IntegralBean {

    private String integralruleId;     //任务ID
    private String integralruleName;   //任务名称
    /**
     * Stored as text, so callers must parse it before doing arithmetic.
     */
    private String integralruleScore;  //单次完成获得积分
    private int integralruleCount;     //每日完成次数

    public String getIntegralruleId() {
        return integralruleId;
    }

    public void setIntegralruleId(String integralruleId) {
        this.integralruleId = integralruleId;
    }

    public String getIntegralruleName() {
        return integralruleName;
    }

    public void setIntegralruleName(String integralruleName) {
        this.integralruleName = integralruleName;
    }

    public String getIntegralruleScore() {
        return integralruleScore;
    }

    public void setIntegralruleScore(String integralruleScore) {
        this.integralruleScore = integralruleScore;
    }

    public int getIntegralruleCount() {
        return integralruleCount;
    }

    public void setIntegralruleCount(int integralruleCount) {
        this.integralruleCount = integralruleCount;
    }
}
