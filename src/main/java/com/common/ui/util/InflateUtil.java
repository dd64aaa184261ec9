package com.common.ui.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an adapter row with the parent's context.
 */
public class InflateUtil {

    /**
     * parent only supplies the context; root and attachToRoot go straight to LayoutInflater, and
     * adapter rows pass false.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
