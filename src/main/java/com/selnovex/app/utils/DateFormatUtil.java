/*
 * Converts between millisecond timestamps and date strings in "yyyy-MM-dd" or "yyyy-MM-dd HH:mm"
 * form. It also reformats server time values given as Unix seconds, milliseconds or one of several
 * date layouts. Each call builds its own SimpleDateFormat, so no formatter instance is shared
 * between calls or threads.
 */
package com.selnovex.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /**
     * 时间戳转字符串
     *
     * @param isPreciseTime true: yyyy-MM-dd HH:mm, false: yyyy-MM-dd
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        String pattern = isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
        // Formatting uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 字符串转时间戳, 解析失败返回 0
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        String pattern = isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
        try {
            // parse(String) accepts extra text after a matching prefix. So "yyyy-MM-dd" also
            // succeeds on a string that carries a time, and the time part is dropped.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 把接口返回的时间(时间戳或日期字符串)按 pattern 重新格式化, 无法识别时原样返回
     */
    public static String formatNewDate(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return "";
        }
        Date parsed = null;
        // Ten to thirteen digits count as a timestamp: exactly ten are read as seconds and
        // multiplied by 1000, eleven to thirteen as milliseconds.
        if (date.matches("\\d{10,13}")) {
            long time = Long.parseLong(date);
            parsed = new Date(date.length() == 10 ? time * 1000 : time);
        } else {
            // Patterns are tried in order and the first that parses wins. Because parse ignores
            // trailing text, the longer patterns come first, so a full timestamp is not cut down
            // to its date.
            for (String p : INPUT_PATTERNS) {
                try {
                    parsed = new SimpleDateFormat(p, Locale.CHINA).parse(date);
                    break;
                } catch (ParseException ignored) {
                }
            }
        }
        // If nothing matched, the input comes back unchanged.
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }
}
