/*
 * Converts a long to Chinese numerals by splitting it into four-digit groups from the low end,
 * spelling each group with digit and unit names, and adding a group word between groups. Zeros are
 * collapsed so a run of zeros reads as one 零, and the simplified form drops a leading 一 before 十.
 */
package com.dl.common.utils;

/**
 * 阿拉伯数字转中文数字: 12 -> "十二", 105 -> "一百零五"
 */
public class Num2CN {

    private static final String[] DIGITS_S = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] DIGITS_T = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS_S = {"", "十", "百", "千"};
    private static final String[] UNITS_T = {"", "拾", "佰", "仟"};
    /**
     * Group words, one per four-digit group; four entries cover values below 10^16.
     */
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    /**
     * @param simplified true 为小写(一二三),false 为大写(壹贰叁)
     */
    public String cvt(long num, boolean simplified) {
        if (num == 0) {
            return simplified ? DIGITS_S[0] : DIGITS_T[0];
        }
        String[] digits = simplified ? DIGITS_S : DIGITS_T;
        String[] units = simplified ? UNITS_S : UNITS_T;
        String prefix = num < 0 ? "负" : "";
        num = Math.abs(num);
        StringBuilder sb = new StringBuilder();
        int section = 0;
        // Set when the group just handled needs a 零 between it and the next higher group: either
        // it was under 1000, so it has a leading zero, or it was all zeros with lower digits
        // already written.
        boolean needZero = false;
        while (num > 0) {
            int part = (int) (num % 10000);
            StringBuilder ps = new StringBuilder();
            boolean zero = false;
            // Walks the group from its lowest digit and stops once the rest is zero, so leading
            // zeros inside the group are never written here; needZero covers them.
            for (int i = 0, p = part; i < 4 && p > 0; i++, p /= 10) {
                int d = p % 10;
                // Trailing zeros are skipped while ps is empty; a zero after a digit only marks
                // that a 零 is owed before the next non-zero digit.
                if (d == 0) {
                    if (ps.length() > 0) {
                        zero = true;
                    }
                } else {
                    if (zero) {
                        ps.insert(0, digits[0]);
                        zero = false;
                    }
                    ps.insert(0, digits[d] + units[i]);
                }
            }
            if (part > 0) {
                // Trace for 10010: group 10 gives 一十 and sets needZero; group 1 then inserts 一万零
                // in front, giving 一万零一十.
                sb.insert(0, ps + SECTIONS[section] + (needZero ? digits[0] : ""));
            }
            needZero = part > 0 && part < 1000 || part == 0 && sb.length() > 0;
            num /= 10000;
            section++;
        }
        String result = sb.toString();
        // 10-19 读作 "十X" 而不是 "一十X"
        if (simplified && result.startsWith("一十")) {
            result = result.substring(1);
        }
        return prefix + result;
    }
}
