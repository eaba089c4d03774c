/*
 * Maps a network or parsing Throwable to a Chinese user-facing message, or to the token-failure
 * code. Checks run in order: HTTP status, then parse errors, timeouts, unknown hosts and refused
 * connections, then a generic fallback.
 */
package com.dl.common.manager;

import com.dl.common.constant.Params;
import com.dl.common.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionManager {

    public static String handleException(Throwable e) {
        String result = "";
        if (e instanceof HttpException) {    //HTTP错误
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 500) { //服务器内部错误
                ResponseBody body = httpException.response().errorBody();
                String errorText = "";
                try {
                    // string() consumes the body, so it can be read only once.
                    String errorJson = body.string();
                    // Gson wraps the text as a quoted, escaped JSON string, but plain words
                    // survive, so a body mentioning token still matches below.
                    errorText = new Gson().toJson(errorJson);
                    LogUtil.e(errorText);
                } catch (IOException ex) {
                    // If reading fails, errorText stays empty and the result falls back to the generic
                    // server error.
                    ex.printStackTrace();
                }
                if (errorText.contains("token")) {
                    // Returns the code "401", not a message, so callers must compare the result
                    // with CODE_TOKEN_FAIL before showing it.
                    result = Params.CODE_TOKEN_FAIL;
                } else {
                    result = "服务器发生错误";
                }
            } else if (httpException.code() == 404) {
                result = "请求地址不存在";
            } else if (httpException.code() == 403) {
                result = "请求被服务器拒绝";
            } else if (httpException.code() == 307) {
                result = "请求被重定向";
            } else {
                // Other statuses fall back to the HTTP reason phrase.
                result = httpException.message();
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            result = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            result = "服务器连接超时";
        } else if (e instanceof UnknownHostException) {
            result = "网络不可用";
        } else if (e instanceof ConnectException) {
            result = "请求网络超时";
        } else {
            result = "请求失败";
        }
        return result;
    }
}
