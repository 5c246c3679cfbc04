/*
 * LineColorPicker.select calls this only when the selected cell changes.
 */
package unnamed;

/** Hears each colour that a LineColorPicker selects. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
