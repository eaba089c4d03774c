/*
 * Puts input filters on an EditText. setInputRule drops some characters and caps the length, while
 * setInputWithoutWords only caps the length. Both replace any filters that were already set.
 */
package com.dl.common.manager;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 输入框限制
 */
public class EditTextManager {

    /**
     * 限制长度,且不能输入空白字符和表情
     */
    public static void setInputRule(EditText editText, int maxLength) {
        // Keeps only characters that are not whitespace, not half of a surrogate pair and not in
        // OTHER_SYMBOL, which removes most emoji. Returning null accepts the insertion unchanged,
        // and returning the builder replaces it with the kept characters.
        InputFilter rule = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!Character.isWhitespace(c) && !Character.isSurrogate(c)
                        && Character.getType(c) != Character.OTHER_SYMBOL) {
                    sb.append(c);
                }
            }
            return sb.length() == end - start ? null : sb;
        };
        // The rule runs before LengthFilter, so dropped characters never count toward maxLength.
        editText.setFilters(new InputFilter[]{rule, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 只限制长度
     */
    public static void setInputWithoutWords(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
