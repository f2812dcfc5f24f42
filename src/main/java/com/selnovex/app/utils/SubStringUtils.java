/*
 * Builds strings and spans for showing numbers. Most methods split a string at a marker (the first
 * '.', the first '(', or the first or last character) and give each part its own AbsoluteSizeSpan
 * size in dip. They then either set the result on a TextView or return the SpannableString. Others
 * drop a decimal part, format number text, set a text view's color or strike-through, or return an
 * input filter that drops typed spaces. No state is kept between calls.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnovex.app.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SubStringUtils {
    /**
     * Drops everything from the first '.', e.g. "12.50" gives "12"; a string without a '.' comes
     * back as is.
     */
    public static String substring(String money) {
        int i = money.indexOf(".");
        if (i >= 0) money = money.substring(0, i);
        return money;
    }

    /**
     * With a '.', e.g. "12.50" (i=2), "12" gets nShortTextSize and ".50" gets nLongTextSize, and
     * the two first-character spans overlap the first part. Without a '.', text must be non-empty,
     * because a span ends at index 1.
     */
    public static void setTextSize(TextView view, String text, int nShortTextSize, int nLongTextSize) {
        int i;
        if (text.contains(".")) {
            i = text.indexOf(".");
            int length = text.length();
            SpannableString spanString = new SpannableString(text);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(nShortTextSize, true);
            AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(nLongTextSize, true);
            spanString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span11, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(nShortTextSize, true);
            AbsoluteSizeSpan span22 = new AbsoluteSizeSpan(nLongTextSize, true);
            spanString.setSpan(span2, 0, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span22, i, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(spanString);
        } else {
            int length = text.length();
            SpannableString spanString = new SpannableString(text);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(nLongTextSize, true);
            AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(nShortTextSize, true);
            spanString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span11, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(spanString);
        }
    }

    /**
     * Same split as setTextSize when there is a '.'; without one, the whole text gets
     * nShortTextSize.
     */
    public static void setTextSize0(TextView view, String textViewStr, int nShortTextSize, int nLongTextSize) {
        if (textViewStr.contains(".")) {
            int i = textViewStr.indexOf(".");
            int length = textViewStr.length();// 获取长度
            SpannableString spanString = new SpannableString(textViewStr);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(nShortTextSize, true);// 表示长字段的大小
            AbsoluteSizeSpan span22 = new AbsoluteSizeSpan(nLongTextSize, true);// 表示短字段的大小
            spanString.setSpan(span2, 0, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span22, i, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(spanString);
        } else {
            int length = textViewStr.length();
            SpannableString spanString = new SpannableString(textViewStr);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(nShortTextSize, true);
            spanString.setSpan(span2, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(spanString);
        }

    }

    public static void setText(final TextView textView) {

        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
    }

    public static void setTextColor(Context mContext, TextView text) {
        // Always uses the fixed color resource color_f54440.
        text.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a raw ARGB value.
     */
    public static void setTextColor1(Context mContext, TextView text, int color) {
        text.setTextColor(ContextCompat.getColor(mContext, color));
    }

    /**
     * With a '.', the first character gets both sizes, characters from 1 up to the '.' get
     * bigTextSize, and the '.' onward gets smallTextSize. For "812.50" (i=3), "12" is big and
     * ".50" is small. A '.' at index 0 gives a start of 1 above an end of 0, which setSpan
     * rejects.
     */
    public static SpannableString setTextSize3(String numberStr, int bigTextSize, int smallTextSize) {
        if (numberStr.contains(".")) {
            int i = numberStr.indexOf(".");
            int length = numberStr.length();// 获取长度
            SpannableString spanString = new SpannableString(numberStr);
            AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(bigTextSize, true);// 表示长字段的大小
            AbsoluteSizeSpan span111 = new AbsoluteSizeSpan(smallTextSize, true);// 表示短字段的大小
            spanString.setSpan(span11, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span111, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(bigTextSize, true);// 表示长字段的大小
            AbsoluteSizeSpan span22 = new AbsoluteSizeSpan(smallTextSize, true);// 表示短字段的大小
            spanString.setSpan(span2, 1, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span22, i, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spanString;
        } else {
            int length = numberStr.length();// 获取长度
            SpannableString spanString = new SpannableString(numberStr);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(smallTextSize, true);// 表示短字段的大小
            AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(bigTextSize, true);// 表示长字段的大小
            spanString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span11, 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spanString;
        }

    }

    /**
     * Splits at the first '(' instead, e.g. "12(3)" (i=2) gives "12" big and "(3)" small; without
     * a '(', the first character is small and the rest big.
     */
    public static SpannableString setTextSize4(String numberStr, int bigTextSize, int smallTextSize) {
        if (numberStr.contains("(")) {
            int i = numberStr.indexOf("(");
            int length = numberStr.length();// 获取长度
            SpannableString spanString = new SpannableString(numberStr);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(bigTextSize, true);// 表示长字段的大小
            AbsoluteSizeSpan span22 = new AbsoluteSizeSpan(smallTextSize, true);// 表示短字段的大小
            spanString.setSpan(span2, 0, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span22, i, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spanString;
        } else {
            int length = numberStr.length();// 获取长度
            SpannableString spanString = new SpannableString(numberStr);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(smallTextSize, true);// 表示短字段的大小
            AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(bigTextSize, true);// 表示长字段的大小
            spanString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(span11, 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spanString;
        }

    }

    public static void setTextNumberSize(TextView view, String text, int nShortTextSize, int nLongTextSize) {
        // Without a '.', i equals the length, so the long-size span covers an empty range and the
        // whole text gets nShortTextSize; "7.5" gives "7" short and ".5" long.
        int i = text.contains(".") ? text.indexOf(".") : text.length();
        int length = text.length();
        SpannableString spanString = new SpannableString(text);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(nShortTextSize, true);
        AbsoluteSizeSpan span222 = new AbsoluteSizeSpan(nLongTextSize, true);
        spanString.setSpan(span2, 0, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(span222, i, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spanString);
    }

    /**
     * Parses with Double.valueOf, which throws NumberFormatException on non-numeric text; null or
     * empty input returns "". The default-locale NumberFormat keeps at most three fraction digits,
     * so in a locale that groups with commas "1234.5678" formats as "1,234.568" and returns
     * "1234.568".
     */
    public static String setTextFormat(String number) {
        if (!TextUtils.isEmpty(number)) {
            NumberFormat formatter1 = NumberFormat.getInstance();
            Double numberDouble = Double.valueOf(number);
            return formatter1.format(numberDouble).replace(",", "");
        } else {
            return "";
        }
    }


    /**
     * Same formatting for a Double, without the empty check.
     */
    public static String setTextFormat(Double number) {
        NumberFormat format = NumberFormat.getInstance();
        return format.format(number).replace(",", "");
    }

    /**
     * The "0.00" pattern always gives exactly two decimals, e.g. 3.1 becomes "3.10", and it adds
     * no grouping separators itself.
     */
    public static String setTextFormat2(Double number) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(number).replace(",", "");
    }

    /**
     * source.equals(" ") holds only when the inserted text is exactly one space. Returning ""
     * drops that insert, while null keeps the input unchanged, so pasted "a b" still goes in.
     */
    public static InputFilter getInputFilterForSpace() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                if (source.equals(" ")) { // 处理空格
                    return "";
                }

                return null;

            }
        };
    }

    /**
     * Every character except the last gets nShortTextSize and the last gets nLongTextSize, e.g.
     * "abc" gives "ab" short and "c" long. Empty text gives index -1, which setSpan rejects.
     */
    public static SpannableString setTextSize8(String text, int nShortTextSize, int nLongTextSize) {
        int length = text.length();
        SpannableString spanString = new SpannableString(text);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(nShortTextSize, true);
        AbsoluteSizeSpan span222 = new AbsoluteSizeSpan(nLongTextSize, true);
        spanString.setSpan(span2, 0, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(span222, length - 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * The first character gets nLongTextSize and the rest nShortTextSize, and the text must be
     * non-empty. The overload below and setTextSizeY3 build the same spans but return them instead
     * of setting a view.
     */
    public static void setTextSizeY(TextView view, String text, int nShortTextSize, int nLongTextSize) {

        int length = text.length();
        SpannableString spanString = new SpannableString(text);
        AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(nLongTextSize, true);
        AbsoluteSizeSpan span12 = new AbsoluteSizeSpan(nShortTextSize, true);
        spanString.setSpan(span11, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(span12, 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spanString);

    }

    public static SpannableString setTextSizeY(String text, int nShortTextSize, int nLongTextSize) {

        int length = text.length();
        SpannableString spanString = new SpannableString(text);
        AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(nLongTextSize, true);
        AbsoluteSizeSpan span12 = new AbsoluteSizeSpan(nShortTextSize, true);
        spanString.setSpan(span11, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(span12, 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    public static SpannableString setTextSizeY3(String text, int nShortTextSize, int nLongTextSize) {
        int length = text.length();// 获取长度
        SpannableString spanString = new SpannableString(text);
        AbsoluteSizeSpan span11 = new AbsoluteSizeSpan(nLongTextSize, true);// 表示长字段的大小
        AbsoluteSizeSpan span12 = new AbsoluteSizeSpan(nShortTextSize, true);// 表示短字段的大小
        spanString.setSpan(span11, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(span12, 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spanString;
    }

}
