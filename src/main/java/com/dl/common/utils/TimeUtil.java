/*
 * Helpers for time text: a countdown bound to a TextView, conversion between date patterns,
 * elapsed time since a server timestamp, clip lengths parsed from colon-separated text, and a
 * short count with the 万 suffix. Date parsing creates a new SimpleDateFormat on each call.
 */
package com.dl.common.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具,服务端时间格式为 "yyyy-MM-dd HH:mm:ss"
 */
public class TimeUtil {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取验证码倒计时(未启动):按钮显示剩余秒数且不可点,结束后恢复原文字
     */
    public static CountDownTimer countDown(final TextView tv, long millisInFuture, long interval) {
        // The text is captured before the timer starts so onFinish can put it back.
        final CharSequence text = tv.getText();
        return new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setEnabled(false);
                // Adding 999 rounds up: with 1500 ms left the label shows "2s", and with exactly
                // 1000 ms it shows "1s".
                tv.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(text);
            }
        };
    }

    /**
     * 时间字符串格式转换;无法解析时原样返回
     */
    public static String timeFormat(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) {
            // Empty or null input gives an empty string rather than the original value.
            return "";
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA)
                    .format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            // Input that cannot be parsed comes back unchanged.
            return date;
        }
    }

    /**
     * 转为日期 "yyyy-MM-dd"
     */
    public static String timeFormat(String date, String fromPattern) {
        return timeFormat(date, fromPattern, "yyyy-MM-dd");
    }

    /**
     * 从给定时间到现在经过的毫秒数;读不出或没有的时间算作很久以前
     */
    public static long getInterval(String date) {
        try {
            // The date is read in the server pattern; a time in the future gives a negative
            // result.
            return System.currentTimeMillis() - new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            // parse throws NullPointerException for a null date, so both null and bad text map to
            // the largest interval.
            return Long.MAX_VALUE;
        }
    }

    /**
     * 剩余时间,不小于0
     */
    public static long getRemainTime(long total, long elapsed) {
        // For example, total 5000 and elapsed 7000 give 0, not -2000.
        return Math.max(0, total - elapsed);
    }

    /**
     * "HH:mm:ss" / "mm:ss" / "ss" 转毫秒
     */
    public static long timeToMs(String time) {
        long seconds = 0;
        for (String part : time.trim().split(":")) {
            // Each part shifts the total by 60: "01:02:03" gives (1*60+2)*60+3 = 3723 s, or
            // 3723000 ms; a non-numeric part throws NumberFormatException.
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds * 1000;
    }

    /**
     * 知识点时间的显示文字: 不足一小时 "mm:ss",否则 "HH:mm:ss"
     */
    public static String timeToText(String time) {
        long seconds = timeToMs(time) / 1000;
        if (seconds >= 3600) {
            // For example, 3723 s shows as "01:02:03", and 125 s takes the branch below and shows
            // as "02:05".
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 人数显示: 12000 -> "1.2万"
     */
    public static String formatPlayCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Integer division drops the last three digits before dividing by 10.0, so 12345 and 12999
        // both give 1.2; that text goes through DataUtil.format2DecimalsWithout before 万 is added.
        return DataUtil.format2DecimalsWithout(String.valueOf(count / 1000 / 10.0)) + "万";
    }
}
