/*
 * Holds one user's profile as flat String fields plus a single list, each with a plain getter and
 * setter. Nothing is converted or validated: flags, statuses, dates and codes stay the strings
 * that were set, and any field may be null when absent from the data.
 */
package com.dallafen.highlevel.ui.user.bean;

import java.util.List;

/**
 * The user's profile. Stored whole and sent back whole to membercenter/update, so it keeps
 * every field the server sends.
 */
public class UserBean {
    private String userId;
    private String phone;
    private String account;
    private String nickName;
    private String realName;
    private String avatar;
    /**
     * A free string, not an enum; whatever value is set is returned unchanged.
     */
    private String sex;
    /**
     * Kept as text; no date format is parsed or checked here.
     */
    private String birthday;
    private String province;
    /**
     * Stored apart from province, so setting one never updates the other; callers must keep the
     * pair in step.
     */
    private String provDivisionCode;
    private String city;
    /**
     * Paired with city the same way; the class does not check that they match.
     */
    private String cityDivisionCode;
    private String town;
    /**
     * Paired with town likewise, with no check between them.
     */
    private String townDivisionCode;
    /** Empty when not chosen; contains "老师" for a teacher. */
    private String identity;
    /**
     * Kept separately from school and grade below; the class links neither pair to identity.
     */
    private String studentSchool;
    private String studentGrade;
    private String school;
    private String grade;
    private String subject;
    /**
     * May be null as well as empty, so test for null before iterating.
     */
    private List<String> certificate;
    /** "PROCESSING", "SUCCESS" or "FAILURE". */
    private String certificationStatus;
    /**
     * Plain text beside certificationStatus; nothing here ties its presence to a particular
     * status.
     */
    private String certificationDescription;
    /** "0" off, "1" on. */
    private String isAppremind;
    /**
     * Stored as a String, like isAppremind; the class parses no flag values.
     */
    private String isLetterremind;
    private String isSmsremind;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvDivisionCode() {
        return provDivisionCode;
    }

    public void setProvDivisionCode(String provDivisionCode) {
        this.provDivisionCode = provDivisionCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityDivisionCode() {
        return cityDivisionCode;
    }

    public void setCityDivisionCode(String cityDivisionCode) {
        this.cityDivisionCode = cityDivisionCode;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTownDivisionCode() {
        return townDivisionCode;
    }

    public void setTownDivisionCode(String townDivisionCode) {
        this.townDivisionCode = townDivisionCode;
    }

    /**
     * Returns the raw string, which may be null as well as empty, so guard against null before
     * calling contains on it.
     */
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getStudentSchool() {
        return studentSchool;
    }

    public void setStudentSchool(String studentSchool) {
        this.studentSchool = studentSchool;
    }

    public String getStudentGrade() {
        return studentGrade;
    }

    public void setStudentGrade(String studentGrade) {
        this.studentGrade = studentGrade;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<String> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<String> certificate) {
        this.certificate = certificate;
    }

    /**
     * Returns the stored string; compare it with equals against the expected values, since any
     * other value, null included, matches none of them.
     */
    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getCertificationDescription() {
        return certificationDescription;
    }

    public void setCertificationDescription(String certificationDescription) {
        this.certificationDescription = certificationDescription;
    }

    /**
     * Returns the raw string, so a check for on means equals("1") rather than a boolean test.
     */
    public String getIsAppremind() {
        return isAppremind;
    }

    public void setIsAppremind(String isAppremind) {
        this.isAppremind = isAppremind;
    }

    public String getIsLetterremind() {
        return isLetterremind;
    }

    public void setIsLetterremind(String isLetterremind) {
        this.isLetterremind = isLetterremind;
    }

    public String getIsSmsremind() {
        return isSmsremind;
    }

    public void setIsSmsremind(String isSmsremind) {
        this.isSmsremind = isSmsremind;
    }
}
