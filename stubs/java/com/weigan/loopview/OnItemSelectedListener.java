// Stand-in for weigan's LoopView (com.weigan.loopview.OnItemSelectedListener), not served by any registry.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
