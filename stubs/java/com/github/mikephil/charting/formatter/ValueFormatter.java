// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting.formatter.ValueFormatter), not served by any registry.
package com.github.mikephil.charting.formatter;

/** Turns a slice's value into the text drawn on it. */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
