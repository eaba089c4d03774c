/*
 * Loads images into ImageViews with Glide and turns bare file names from the server into full
 * URLs. Each public method goes through load, which uses the same drawable while loading and on
 * failure. The three aspect-ratio variants share one placeholder colour and differ only in name.
 */
package com.dl.common.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dl.common.R;
import com.dl.common.constant.Params;

/**
 * 图片加载;服务端给的是文件名,拼上 Params.IMAGE_BASE_URL。url 为 null 时显示占位图
 */
public class GlideManager {

    private static String fullUrl(String url) {
        // null passes through so Glide falls back to the placeholder. Anything starting with
        // "http", https included, is used as is, and any other value gets the base URL in front,
        // e.g. "a.jpg" becomes IMAGE_BASE_URL + "a.jpg".
        if (url == null || url.startsWith("http")) {
            return url;
        }
        return Params.IMAGE_BASE_URL + url;
    }

    private static void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(fullUrl(url)).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage1_1(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.color.common_placeholder);
    }

    public static void loadImage4_3(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.color.common_placeholder);
    }

    public static void loadImage16_9(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.color.common_placeholder);
    }

    public static void loadHead(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.color.common_placeholder_head);
    }

    /**
     * Same as the other loadHead, but the caller's defaultRes takes the place of the head
     * placeholder colour.
     */
    public static void loadHead(Context context, String url, ImageView imageView, int defaultRes) {
        load(context, url, imageView, defaultRes);
    }
}
