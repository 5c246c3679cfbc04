/*
 * Joins a list with newlines into one preference string and splits it back on load. Entries must
 * therefore not contain a newline. An empty list and a missing key both load as an empty list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/** Keeps lists of strings in SharedPreferences, one line an entry. */
public class FontStore {
    private final SharedPreferences prefs;

    public FontStore(Context context) {
        prefs = context.getSharedPreferences("FontStore", Context.MODE_PRIVATE);
    }

    /** The list stored under key, in its order; empty when there is none. */
    public ArrayList<String> load(String key) {
        String stored = prefs.getString(key, "");
        // Returns a fresh mutable list on each call; editing it changes nothing stored until save
        // is called.
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    public void save(String key, ArrayList<String> list) {
        prefs.edit().putString(key, String.join("\n", list)).apply();
    }
}
