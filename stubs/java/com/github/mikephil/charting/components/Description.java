// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting.components.Description), not served by any registry.
package com.github.mikephil.charting.components;

/** The chart's description label; this stand-in keeps only whether it is shown. */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
