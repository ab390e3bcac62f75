package com.jalrevik.backgroundchanger.util;

import com.bumptech.glide.load.Transformation;

/**
 * A Glide transformation of a decoded resource.
 */
public interface ResourceTransformation<T> extends Transformation<T> {
}
