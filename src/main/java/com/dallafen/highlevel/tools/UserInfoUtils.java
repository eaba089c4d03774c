/*
 * Stores the user as Gson JSON under one key through SpSaveUtil and reads it back either as a
 * UserBean or as an untyped Map. getUid and getMobile parse the stored JSON again on each call and
 * keep the result in the static user field.
 */
package com.dallafen.highlevel.tools;

import android.content.Context;

import com.dl.common.utils.SpSaveUtil;
import com.google.gson.Gson;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import java.util.Map;

public class UserInfoUtils {

    public static final String USER_INFO = "userInfo";
    private static UserBean user;


    public static void setUserInfo(Context context, UserBean user) {

        Gson gson = new Gson();

        // A null user leaves the stored JSON as it is instead of erasing it.
        if (user != null) {
            SpSaveUtil.putString(context, USER_INFO, gson.toJson(user));
        }
    }


    public static Map<String, Object> getUserMap(Context context) {
        String userJson = SpSaveUtil.getString(context, USER_INFO);

        Gson gson = new Gson();
        if (userJson != null && !userJson.isEmpty()) {
            // Gson turns JSON numbers in an untyped Map into Double, so an id of 5 comes back as
            // 5.0.
            return gson.fromJson(userJson, Map.class);
        } else {
            return null;
        }
    }


    public static UserBean getUserInfo(Context context) {
        String userJson = SpSaveUtil.getString(context, USER_INFO);

        Gson gson = new Gson();
        if (userJson != null && !userJson.isEmpty()) {
            return gson.fromJson(userJson, UserBean.class);
        } else {
            return null;
        }
    }

    /**
     * 获取用户id
     */
    public static String getUid(Context context) {
        user = getUserInfo(context);
        // With no stored user, the id falls back to the string "0" instead of null.
        return user != null ? String.valueOf(user.getUserId()) : "0";

    }

    /**
     * 获取用户手机号
     */
    public static String getMobile(Context context) {
        user = getUserInfo(context);
        return user != null ? String.valueOf(user.getPhone()) : "";

    }
}
