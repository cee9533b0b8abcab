/*
 * Holds one tune count, taken from the constructor's offset, and prints it as {tunes=N}.
 */
package app.lie.scanner;

import android.view.View;

public class TuneCounter {
    public int tunes = 0;

    /**
     * layout is not used.
     */
    public TuneCounter(int offset, View layout) {
        tunes = offset;
    }

    @Override
    public String toString() {
        return "{tunes=" + tunes + "}";
    }
}
