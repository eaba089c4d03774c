/*
 * Static helpers for JSON request bodies, MD5 hashing, number and phone formatting, answer
 * normalizing, percent-encoding of non-ASCII characters and deep copies of lists. Checked
 * exceptions from hashing and serialization come back as IllegalStateException. The BigDecimal
 * helpers throw NumberFormatException for non-numeric input.
 */
package com.dl.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataUtil {

    /**
     * JSON 文本请求体
     */
    public static RequestBody toRequestBodyOfText(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 32 位小写 MD5
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0–255, so byte -1 prints "ff". Two
                // hex digits for each of the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 保留两位小数: "199" -> "199.00"
     */
    public static String format2Decimals(String number) {
        // HALF_UP rounds "1.005" to "1.01" and "1.004" to "1.00".
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 最多两位小数且去掉末尾的0: "199.50" -> "199.5", "199.0" -> "199"
     */
    public static String format2DecimalsWithout(String number) {
        // Rounding happens before stripping. "100" becomes 1E+2 after stripTrailingZeros, but
        // toPlainString still prints "100".
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 隐藏手机号中间4位
     */
    public static String hideMobilePhone4(String phone) {
        // Input shorter than 11 characters, and null, comes back unchanged. Characters 3–6 become
        // stars and the rest is kept, so "abcdefghijk" becomes "abc****hijk".
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 选项字母转下标: "A" -> 0;空或非字母 -> -1
     */
    public static int changeLetter(String answer) {
        if (answer == null || answer.trim().isEmpty()) {
            return -1;
        }
        // Only the first non-blank character counts, so " b2" gives 1. Anything outside A–Z after
        // upper-casing, such as "3", gives -1.
        char c = Character.toUpperCase(answer.trim().charAt(0));
        return c >= 'A' && c <= 'Z' ? c - 'A' : -1;
    }

    /**
     * 只保留文字、字母和数字(去掉空白和标点),用于填空题答案比较
     */
    public static String filterChinese(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // isLetterOrDigit keeps Chinese characters too, since Unicode counts them as letters.
            // Spaces and punctuation of any width are dropped, so "北 京。" becomes "北京".
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 对链接中的中文和空格编码,使其可以被 Uri.parse
     */
    public static String converKeywordLoad(String url) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == ' ') {
                sb.append("%20");
            } else if (c > 127) {
                try {
                    sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 深拷贝(元素需实现 Serializable)
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // The whole list goes out and is read back, so the list class and every element must
            // be Serializable; otherwise the call throws IllegalStateException.
            out.writeObject(src);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
