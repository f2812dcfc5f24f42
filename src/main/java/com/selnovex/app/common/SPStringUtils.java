/*
 * Converts between lists of strings and delimiter-joined strings.
 */
package com.selnovex.app.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SPStringUtils {
	public static String listToString(List list, String dot) {
		String ss = "";
		// Each element gets the separator after it, then the last separator is cut: [a, b] with a
		// comma gives a,b, and then a,b; a null element prints as null.
		for (int i = 0; i < list.size(); i++) {
			ss += list.get(i) + dot;
		}
		// 去掉末尾多出的分隔符
		return dot.equals("") || ss.isEmpty() ? ss : ss.substring(0, ss.length() - dot.length());
	}

	public static List<String> stringToList(String strs, String dot) {
		// Null or empty input gives null, not an empty list.
		if (TextUtils.isEmpty(strs)) {
			return null;
		}
		// dot is a regular expression, and a lone | would match the empty string, so it is
		// escaped; split also drops trailing empty pieces.
		String[] split = strs.split(dot);
		if ("|".equals(dot)) {
			split = strs.split("\\|");
		}
		List<String> list = new ArrayList<String>();
		if (split != null) {
			for (String s : split) {
				list.add(s);
			}
		}
		return list;
	}

	public static String collectToString(Collection<String> data, String dot) {
		List<String> list = new ArrayList<String>();
		Iterator<String> it = data.iterator();
		while (it.hasNext()) {
			list.add(it.next());
		}
		return listToString(list, dot);
	}
}
