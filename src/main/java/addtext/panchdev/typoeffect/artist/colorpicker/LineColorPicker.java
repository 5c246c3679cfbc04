/*
 * Keeps an array of colours and the index of the selected one. onDraw paints each colour as an
 * equal-width cell and lowers every unselected cell by a quarter of the view's height. Touches and
 * setSelectedColor both go through select, which is the only place that notifies the listener.
 */
package addtext.panchdev.typoeffect.artist.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorChangeListener;

/**
 * Shows its colours as one line of equal cells. A touch selects the colour under it, and the
 * listener hears each change of the selection.
 */
public class LineColorPicker extends View {
    private final Paint paint = new Paint();
    private int[] colors = {Color.BLACK};
    private int selected;
    private ColorChangeListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resets the selection to the first cell without notifying the listener. getColor needs the
     * array to hold at least one colour.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        selected = 0;
        invalidate();
    }

    /** Selects color when it is one of the colours; otherwise the selection stays. */
    public void setSelectedColor(int color) {
        // If a colour appears more than once, the first matching cell is selected.
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                select(i);
                return;
            }
        }
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return colors[selected];
    }

    private void select(int index) {
        // Selecting the cell that is already selected neither redraws nor notifies.
        if (index == selected) {
            return;
        }
        selected = index;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(colors[index]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event selects, including moves. For example, 11 colours on a 1100-pixel view
        // with x = 350 give 350 * 11 / 1100 = 3.5, which becomes cell 3. The clamp puts touches
        // left of or past the view on the end cells.
        int index = (int) (event.getX() * colors.length / getWidth());
        select(Math.max(0, Math.min(colors.length - 1, index)));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells have a fractional width so the row fills the view exactly. With a height of 40,
        // unselected cells start at y = 10.
        float cell = getWidth() / (float) colors.length;
        // The selected cell keeps a strip of the view's height free, so it stands out.
        float inset = getHeight() / 4f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, i == selected ? 0 : inset, (i + 1) * cell, getHeight(), paint);
        }
    }
}
