package com.obrorix.torderex.sticker;

import android.graphics.Bitmap;

/**
 * An image sticker: the bitmap, its size in pixels (longer side) when added, and its kind.
 */
public class StickerData {
    public Bitmap bitmap;
    /**
     * Target length of the longer side; the view may shrink it to fit.
     */
    public int size;
    public StickerType.StickerKind kind;

    public StickerData(Bitmap bitmap, int size, StickerType.StickerKind kind) {
        this.bitmap = bitmap;
        this.size = size;
        this.kind = kind;
    }
}
