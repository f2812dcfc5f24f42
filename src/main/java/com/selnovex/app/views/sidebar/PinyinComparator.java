/*
 * Orders SortModel items by their sort letters with "#" placed last, then by name within the same
 * letter.
 */
package com.selnovex.app.views.sidebar;

import com.selnovex.app.api.model.SortModel;

import java.util.Comparator;

/**
 * 按首字母排序, "#" 排在最后; 同字母按名称
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        // Both items must have non-null sort letters and, when those are equal, non-null names;
        // names compare in plain string order.
        if (l1.equals(l2)) {
            return o1.getName().compareTo(o2.getName());
        }
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
