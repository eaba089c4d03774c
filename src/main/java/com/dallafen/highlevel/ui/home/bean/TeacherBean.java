/*
 * Holds one teacher's id, nickname, avatar address, role, short introduction and detail text as
 * mutable strings. It implements Serializable so it can be written out inside a serialized object
 * that contains it.
 */
package com.dallafen.highlevel.ui.home.bean;

import java.io.Serializable;

/**
 * Teacher; Serializable as part of CourseBean.
 */
public class TeacherBean implements Serializable {
    private String adminId;
    private String nickName;
    private String avatar;
    /** "主讲老师", "辅导老师" or "答疑老师". */
    private String roleName;
    private String introduction;
    /** HTML. */
    private String detail;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * Stored as given; nothing checks it against the three listed roles.
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * The markup is kept as a raw string; this class neither escapes it nor checks it.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }
}
