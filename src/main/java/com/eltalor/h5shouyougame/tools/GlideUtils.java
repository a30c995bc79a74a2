/*
 * A lazily created single instance holds one RequestOptions. It shows the same placeholder image
 * while a picture loads and when loading fails, so every screen shares identical image defaults.
 */
package com.eltalor.h5shouyougame.tools;

import com.bumptech.glide.request.RequestOptions;
import com.eltalor.h5shouyougame.R;

/**
 * Shared Glide options: a placeholder while loading and on error.
 */
public class GlideUtils {

    private static GlideUtils instance;
    private final RequestOptions apply;

    private GlideUtils() {
        apply = new RequestOptions()
                .placeholder(R.mipmap.img_placeholder)
                .error(R.mipmap.img_placeholder);
    }

    public static GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public RequestOptions getApply() {
        return apply;
    }
}
