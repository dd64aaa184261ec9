package com.obrorix.torderex.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws the text and image stickers added to it, in the order added. A tap selects the topmost
 * sticker under the finger (a border marks it) and a drag moves it; a tap on empty space clears the
 * selection. Selection changes are reported to the callback when one is set.
 */
public class StickerHolderView extends View {
    /**
     * Drawing order: the last item is drawn on top and wins hit tests.
     */
    public ArrayList<Item> items = new ArrayList<>();
    /**
     * Null when nothing is selected; then no border is drawn and drags are ignored.
     */
    public Item selected;
    public TextStickerSelectionCallback callback;
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Position of the previous touch event, used to turn each MOVE into an offset.
     */
    public float lastX;
    public float lastY;

    public StickerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // A 2 dp border, e.g. 4 px at density 2.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTextStickerSelectionCallback(TextStickerSelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds an image sticker centred in the view; its longer side is data.size pixels, made smaller
     * to fit the view once the view has been laid out.
     */
    public void addSticker(StickerData data, boolean select) {
        Bitmap bitmap = data.bitmap;
        // Longer side becomes data.size, e.g. 400x200 with size 200 gives 0.5, so 200x100.
        float scale = (float) data.size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Before layout the view is 0x0, so the fit is skipped; after it, e.g. 1000x500 with size
        // 800 in a 720x1280 view caps at 720/1000 = 0.72, giving 720x360.
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(scale, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        }
        Item item = new Item();
        item.data = data;
        add(item, bitmap.getWidth() * scale, bitmap.getHeight() * scale, select);
    }

    /**
     * Adds a text sticker centred in the view, one line per line of its text.
     */
    public void addSticker(Sticker sticker, boolean select) {
        Item item = new Item();
        item.sticker = sticker;
        item.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        item.paint.setColor(sticker.color);
        item.paint.setTypeface(sticker.typeface);
        item.paint.setTextAlign(sticker.align);
        // 32 dp text, e.g. 64 px at density 2.
        item.paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        float width = 0;
        // Width is the widest line and height one font spacing per line; split drops trailing
        // empty lines, here and in onDraw alike, so a trailing \n adds no height.
        String[] lines = sticker.text.split("\n");
        for (String line : lines) {
            width = Math.max(width, item.paint.measureText(line));
        }
        add(item, width, lines.length * item.paint.getFontSpacing(), select);
    }

    public void add(Item item, float width, float height, boolean select) {
        item.rect = new RectF(0, 0, width, height);
        // Centred on the current size; before layout that is 0x0, so a 200 px wide rect starts at
        // -100.
        item.rect.offset((getWidth() - width) / 2, (getHeight() - height) / 2);
        items.add(item);
        if (select) {
            select(item);
        }
        invalidate();
    }

    /**
     * Re-selecting the selected item reports it again; deselection goes only through
     * clearSelection.
     */
    public void select(Item item) {
        selected = item;
        invalidate();
        if (callback == null) {
            return;
        }
        // Text items report their Sticker, image items their StickerData.
        if (item.sticker != null) {
            callback.onStickerSelected(item.sticker, true);
        } else {
            callback.onStickerDataSelected(item.data, true);
        }
    }

    /**
     * Drops the selection, so the border is not drawn (e.g. into a saved image).
     */
    public void clearSelection() {
        selected = null;
        invalidate();
        if (callback != null) {
            callback.onSelectionCleared();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Item item : items) {
            // Image items have no Sticker; the whole bitmap is stretched to fill rect.
            if (item.sticker == null) {
                canvas.drawBitmap(item.data.bitmap, null, item.rect, bitmapPaint);
                continue;
            }
            // The paint's alignment decides the x given to drawText: left edge, centre or right
            // edge of rect.
            float x = item.rect.left;
            if (item.sticker.align == Paint.Align.CENTER) {
                x = item.rect.centerX();
            } else if (item.sticker.align == Paint.Align.RIGHT) {
                x = item.rect.right;
            }
            // ascent is negative, so subtracting it puts the first baseline one ascent below
            // rect.top.
            float y = item.rect.top - item.paint.ascent();
            for (String line : item.sticker.text.split("\n")) {
                canvas.drawText(line, x, y, item.paint);
                y += item.paint.getFontSpacing();
            }
        }
        // Drawn after every sticker so the border is never hidden.
        if (selected != null) {
            canvas.drawRect(selected.rect, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Item hit = null;
            // Searched from the end so the topmost sticker wins; the loop stops at the first hit.
            for (int i = items.size() - 1; i >= 0 && hit == null; i--) {
                if (items.get(i).rect.contains(x, y)) {
                    hit = items.get(i);
                }
            }
            if (hit != null) {
                select(hit);
            } else if (selected != null) {
                clearSelection();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selected != null) {
            // Moves by the change since the previous event; lastX and lastY are set on DOWN too,
            // so the first MOVE does not jump.
            selected.rect.offset(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        // Every event is consumed; returning false on DOWN would stop the MOVE events from
        // arriving.
        return true;
    }

    /**
     * One added sticker: text (sticker and its paint) or image (data), and where it is drawn.
     */
    public static class Item {
        /**
         * The addSticker methods set exactly one of sticker and data; paint is set only for text.
         */
        public Sticker sticker;
        public Paint paint;
        public StickerData data;
        public RectF rect;
    }

    public interface TextStickerSelectionCallback {
        void onStickerSelected(Sticker sticker, boolean selected);

        void onStickerDataSelected(StickerData data, boolean selected);

        void onStickerRemoved();

        void onSelectionCleared();
    }
}
