// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting.highlight.Highlight), not served by any registry.
package com.github.mikephil.charting.highlight;

/** A highlighted entry: its index in the data set. */
public class Highlight {

    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
