package com.obrorix.torderex.sticker;

/**
 * Kinds of image sticker.
 */
public class StickerType {
    /**
     * A single kind; StickerData still stores it with each sticker.
     */
    public enum StickerKind {
        STICKER
    }
}
