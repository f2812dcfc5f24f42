// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting.charts.PieChart), not served by any registry.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** A view that draws its PieData as a ring of slices, with a hole, a centre text, values and a legend. */
public class PieChart extends View {

    /**
     * This description is never drawn here. The library's chart draws the description text in its
     * bottom-right corner when the description is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private String noDataText = "No chart data available.";
    private boolean usePercentValues;
    private float extraLeft, extraTop, extraRight, extraBottom;
    /**
     * This coefficient is stored but never read. This stub has no drag rotation and no fling.
     * MPAndroidChart turns the pie on a drag and slows a fling's spin by this coefficient.
     */
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    /**
     * This flag is also never read. A drag never turns the pie in this stub, whether this is true
     * or false.
     */
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    private int highlighted = -1;
    private float phaseY = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    /** Angle of the first slice's start, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setData(PieData data) {
        this.data = data;
        this.highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Highlights the given entries (the first one is shown); null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Removes the data; the no-data text shows. */
    public void clear() {
        data = null;
        highlighted = -1;
        invalidate();
    }

    /** Grows the slices from nothing over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private boolean hasData() {
        return data != null && data.getDataSet() != null && !data.getDataSet().getEntries().isEmpty();
    }

    private float legendHeight() {
        if (!legend.isEnabled() || legend.isDrawInsideEnabled() || !hasData()) {
            return 0f;
        }
        int n = data.getDataSet().getEntries().size();
        float line = dp(legend.getTextSize()) * 1.4f;
        return legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? n * line : line;
    }

    /** The pie's bounds inside the view, after the offsets and the legend. */
    private void computeOval() {
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);
        float lh = legendHeight();
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += lh;
        } else {
            bottom -= lh;
        }
        float shift = hasData() ? dp(data.getDataSet().getSelectionShift()) : 0f;
        float diameter = Math.max(0f, Math.min(right - left, bottom - top) - 2 * shift);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData() || data.getYValueSum() <= 0f) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeOval();
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = data.getYValueSum();
        float radius = oval.width() / 2f;
        float cx = oval.centerX();
        float cy = oval.centerY();
        float spaceAngle = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float holePx = drawHole ? radius * holeRadius / 100f : 0f;

        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * Math.abs(entries.get(i).getValue()) / total * phaseY;
            float shift = i == highlighted ? dp(set.getSelectionShift()) : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            paint.setColor(set.getColor(i));
            RectF r = new RectF(oval.left - shift + dx, oval.top - shift + dy, oval.right + shift + dx, oval.bottom + shift + dy);
            float drawn = entries.size() > 1 ? Math.max(0f, sweep - spaceAngle) : sweep;
            canvas.drawArc(r, angle + (sweep - drawn) / 2f, drawn, true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holePx, paint);
        }

        // values (and labels) in the middle of each slice's ring
        paint.setTextAlign(Paint.Align.CENTER);
        angle = rotationAngle;
        float textRadius = (radius + holePx) / 2f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = 360f * Math.abs(e.getValue()) / total * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * textRadius;
            float y = cy + (float) Math.sin(mid) * textRadius;
            float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(dp(data.getValueTextSize()));
            canvas.drawText(data.getValueFormatter().getFormattedValue(value), x, y, paint);
            if (drawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), x, y + paint.getTextSize() * 1.2f, paint);
            }
            angle += sweep;
        }

        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
        }

        if (legend.isEnabled()) {
            drawLegend(canvas, entries, set);
        }
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries, PieDataSet set) {
        float textSize = dp(legend.getTextSize());
        float line = textSize * 1.4f;
        float form = textSize * 0.8f;
        float x = dp(legend.getXOffset());
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            // RIGHT starts the legend a fixed third of the width from the right edge, and CENTER
            // starts it a third of the width in. The library centres or right-aligns the legend's
            // measured width instead.
            x = getWidth() - x - getWidth() / 3f;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x += getWidth() / 3f;
        }
        float top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(legend.getYOffset())
                : getHeight() - dp(legend.getYOffset()) - legendHeightRaw(entries.size(), line);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float y = top;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (line - form) / 2f, x + form, y + (line + form) / 2f, paint);
            paint.setColor(legend.getTextColor());
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            float tx = x + form * 1.5f;
            canvas.drawText(label, tx, y + line / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
            if (vertical) {
                y += line;
            } else {
                x = tx + paint.measureText(label) + form * 2f;
            }
        }
    }

    private float legendHeightRaw(int count, float line) {
        return legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? count * line : line;
    }

    /** A tap on a slice highlights it (shifted out); a second tap clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || !hasData()) {
            return super.onTouchEvent(event);
        }
        // A release highlights the slice under it even after a long drag. The library's chart
        // treats such a drag as a rotation rather than a tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            highlighted = index == highlighted ? -1 : index;
            invalidate();
            performClick();
        }
        return true;
    }

    private int sliceAt(float x, float y) {
        computeOval();
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float radius = oval.width() / 2f;
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float total = data.getYValueSum();
        float start = 0f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            start += 360f * Math.abs(entries.get(i).getValue()) / total * phaseY;
            if (rel < start) {
                return i;
            }
        }
        return -1;
    }
}
