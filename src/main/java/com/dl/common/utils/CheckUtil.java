/*
 * Validators for phone number, code and password. Each shows a warning toast for the first rule
 * that fails and returns false, or returns true silently. The two-argument password check runs the
 * single check first, so a mismatch is reported only when the first password is valid.
 */
package com.dl.common.utils;

import android.text.TextUtils;

/**
 * 输入校验:不通过时自己提示并返回 false
 */
public class CheckUtil {

    public static boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.warn("请输入手机号");
            return false;
        }
        // Needs exactly eleven digits, starting with 1 and with a second digit from 3 to 9; ten-
        // or twelve-digit input fails.
        if (!mobile.matches("^1[3-9]\\d{9}$")) {
            ToastUtil.warn("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static boolean checkCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.warn("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 密码 6-16 位
     */
    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.warn("请输入密码");
            return false;
        }
        // Length counts UTF-16 units, so 6 and 16 are both accepted and 5 or 17 are rejected.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtil.warn("密码长度为6-16位");
            return false;
        }
        return true;
    }

    public static boolean checkPassword(String password, String password2) {
        if (!checkPassword(password)) {
            return false;
        }
        // password is non-null here because the check above rejected empty input. A null password2
        // gives false and shows the mismatch toast.
        if (!password.equals(password2)) {
            ToastUtil.warn("两次输入的密码不一致");
            return false;
        }
        return true;
    }
}
