package com.obrorix.torderex.sticker;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text sticker: the text with its alignment, colour and typeface (null means the default).
 */
public class Sticker {
    /**
     * May hold several lines split on \n, each drawn as its own line.
     */
    public String text;
    public Paint.Align align;
    public int color;
    /**
     * Null leaves the paint on its default typeface.
     */
    public Typeface typeface;

    public Sticker(String text, Paint.Align align, int color, Typeface typeface) {
        this.text = text;
        this.align = align;
        this.color = color;
        this.typeface = typeface;
    }
}
