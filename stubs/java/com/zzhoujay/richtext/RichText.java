// Stand-in for zzhoujay's RichText (com.zzhoujay.richtext.RichText): shows HTML in a TextView
// through android.text.Html (inline styles such as span colours included; images are not loaded).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /** 原库中限制同一时刻只解析一个；这里同步解析，无需限制 */
    public RichText singleLoad(boolean singleLoad) {
        return this;
    }

    public RichText into(TextView textView) {
        textView.setText(source == null ? "" : Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        return this;
    }
}
