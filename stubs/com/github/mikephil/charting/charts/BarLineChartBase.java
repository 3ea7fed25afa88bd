// Stand-in for the chart library's (MPAndroidChart) BarLineChartBase, written from this app's
// callers: a view (inflatable from XML) that keeps the data, axes, formatter and marker it is
// given and draws them plainly: grid, axis lines and labels, the data (by the subclass), and the
// marker at a tapped entry. A window of at most visibleXRangeMaximum x units is shown; dragging
// sideways scrolls it. Zooming is not offered. Animations only grow the drawing in y.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    private static final String NO_DATA_TEXT = "No chart data available.";

    protected T mData;
    protected float mPhaseY = 1f;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The description and legend are kept for callers but never drawn here, unlike the library,
     * which draws both.
     */
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private YAxisRenderer rendererLeftYAxis;
    private final YAxisRenderer rendererRightYAxis;

    private MarkerView marker;
    private Highlight highlighted;
    private boolean highlightPerTapEnabled = true;
    private float extraLeftOffset;
    private float extraBottomOffset;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float xChartMin;
    private float xChartMax;
    private float lowestVisibleX;
    private ValueAnimator animator;
    private float touchDownX;
    private float touchLastX;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        rendererLeftYAxis = new YAxisRenderer(mViewPortHandler, axisLeft, mLeftAxisTransformer);
        rendererRightYAxis = new YAxisRenderer(mViewPortHandler, axisRight, mRightAxisTransformer);
        linePaint.setStrokeWidth(dp(1f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart shows that it has none. */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** Recomputes the ranges and axes from the data, after it was set or changed. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.calcMinMax();
        float xSpace = getXRangeSpace();
        xChartMin = mData.getXMin() - xSpace;
        xChartMax = mData.getXMax() + xSpace;
        xAxis.calculate(xChartMin, xChartMax);
        axisLeft.calculate(getDataYMin(), getDataYMax());
        axisRight.calculate(getDataYMin(), getDataYMax());
        lowestVisibleX = clampLowestVisibleX(lowestVisibleX);
        invalidate();
    }

    /** How far the x range reaches past the first and last entry (half a bar for bar charts). */
    protected float getXRangeSpace() {
        return 0f;
    }

    protected float getDataYMin() {
        return mData.getYMin();
    }

    protected float getDataYMax() {
        return mData.getYMax();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        rendererLeftYAxis = renderer;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Kept for callers; this chart highlights on taps only. */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** Kept for callers, like the next three; this chart does not zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** In dp. */
    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Highlights the entry (null: none); the marker, if any, is drawn there. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        // callListener is ignored: this stub has no value-selected listener, unlike the library,
        // which calls one when asked.
        highlighted = highlight;
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** Shows at most this many x units at once; the rest is reached by scrolling. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        lowestVisibleX = clampLowestVisibleX(lowestVisibleX);
        invalidate();
    }

    /** Shows the whole x range again, from its start. */
    public void fitScreen() {
        visibleXRangeMaximum = Float.MAX_VALUE;
        lowestVisibleX = xChartMin;
        invalidate();
    }

    /** Scrolls so that the visible range starts at xValue, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        lowestVisibleX = clampLowestVisibleX(xValue);
        invalidate();
    }

    /** Moves happen at once here, so no job is ever left pending. */
    public void clearAllViewportJobs() {
    }

    public float getLowestVisibleX() {
        return lowestVisibleX;
    }

    public float getVisibleXRange() {
        float full = xChartMax - xChartMin;
        return full > 0 ? Math.min(visibleXRangeMaximum, full) : 1f;
    }

    private float clampLowestVisibleX(float x) {
        return Math.max(xChartMin, Math.min(x, xChartMax - getVisibleXRange()));
    }

    /** Draws the data growing from the bottom over the given time. */
    public void animateY(int durationMillis, Easing easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = easing.getInterpolation(a.getAnimatedFraction());
            invalidate();
        });
        mPhaseY = 0f;
        animator.start();
    }

    /**
     * Child views are never laid out here; the library's chart lays each child over its whole
     * area.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setColor(Color.DKGRAY);
            labelPaint.setTextSize(dp(12f));
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        prepareViewPort();
        drawGrid(canvas);

        int saved = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        // Every data set is drawn against the left axis here; the library maps each set by its own
        // axis dependency.
        drawData(canvas, mLeftAxisTransformer);
        canvas.restoreToCount(saved);

        drawAxisLines(canvas);
        drawXLabels(canvas);
        rendererLeftYAxis.renderAxisLabels(canvas);
        rendererRightYAxis.renderAxisLabels(canvas);
        drawMarker(canvas);
    }

    /** Draws the data sets in the content rectangle; trans maps their values to pixels. */
    protected abstract void drawData(Canvas canvas, Transformer trans);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String formatValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    private void prepareViewPort() {
        labelPaint.setTextSize(dp(axisLeft.getTextSize()));
        float left = dp(extraLeftOffset) + dp(4f) + labelWidth(axisLeft);
        float right = dp(4f) + labelWidth(axisRight);
        labelPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? labelPaint.getFontSpacing() + dp(4f) : 0f;
        // Any position other than BOTTOM puts the labels on top here; the library also offers
        // BOTH_SIDED and the inside positions.
        boolean bottomLabels = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = dp(8f) + (bottomLabels ? 0f : xLabelHeight);
        float bottom = dp(extraBottomOffset) + dp(4f) + (bottomLabels ? xLabelHeight : 0f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);

        float range = getVisibleXRange();
        mLeftAxisTransformer.prepareMatrixValuePx(lowestVisibleX, range,
                axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum(), axisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(lowestVisibleX, range,
                axisRight.getAxisMaximum() - axisRight.getAxisMinimum(), axisRight.getAxisMinimum());
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, labelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width + dp(4f);
    }

    private void drawGrid(Canvas canvas) {
        // Grid and axis line colors are fixed here, where the library uses the colors set on each
        // axis.
        linePaint.setColor(Color.LTGRAY);
        // Only the left axis draws horizontal grid lines here; the library also draws the right
        // axis's grid when it is enabled.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (int i = 0; i < axisLeft.mEntryCount; i++) {
                float y = mLeftAxisTransformer.pixelY(axisLeft.mEntries[i]);
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, linePaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float x = firstXLabel(); x <= lowestVisibleX + getVisibleXRange(); x += xLabelStep()) {
                float px = mLeftAxisTransformer.pixelX(x);
                canvas.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), linePaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        linePaint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, linePaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), linePaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), linePaint);
        }
    }

    private float xLabelStep() {
        // A granularity below 1 is ignored, so with 0.5 the step is still 1; the library allows
        // fractional granularity.
        return xAxis.isGranularityEnabled() && xAxis.getGranularity() > 1f ? xAxis.getGranularity() : 1f;
    }

    private float firstXLabel() {
        return (float) Math.ceil(lowestVisibleX);
    }

    private void drawXLabels(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        labelPaint.setTextSize(dp(xAxis.getTextSize()));
        labelPaint.setColor(xAxis.getTextColor());
        labelPaint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? mViewPortHandler.contentBottom() + dp(2f) - labelPaint.ascent() : mViewPortHandler.contentTop() - dp(2f) - labelPaint.descent();
        // A label sits at every whole x, or each granularity step, in view; the library instead
        // spaces about the axis's label count by a computed interval.
        for (float x = firstXLabel(); x <= lowestVisibleX + getVisibleXRange(); x += xLabelStep()) {
            String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(x) : formatValue(x);
            canvas.drawText(label, mLeftAxisTransformer.pixelX(x), y, labelPaint);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) {
            return;
        }
        Entry entry = entryFor(highlighted);
        if (entry == null) {
            return;
        }
        marker.refreshContent(entry, highlighted);
        marker.draw(canvas, mLeftAxisTransformer.pixelX(highlighted.getX()), mLeftAxisTransformer.pixelY(highlighted.getY() * mPhaseY));
    }

    private Entry entryFor(Highlight highlight) {
        if (highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSets().get(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == highlight.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    /** The entry nearest to a pixel column, within half an x unit, or null. */
    private Highlight highlightAt(float pixelX) {
        float x = mLeftAxisTransformer.valueX(pixelX);
        Highlight nearest = null;
        float distance = 0.5f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (!Float.isNaN(entry.getY()) && Math.abs(entry.getX() - x) <= distance) {
                    distance = Math.abs(entry.getX() - x);
                    nearest = new Highlight(entry.getX(), entry.getY(), s);
                }
            }
        }
        return nearest;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchLastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - touchDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                float width = mViewPortHandler.contentRight() - mViewPortHandler.contentLeft();
                if (dragging && width > 0) {
                    // Scrolling stops when the finger lifts; the library by default keeps it
                    // gliding and slowing down after a drag.
                    moveViewToX(lowestVisibleX - (event.getX() - touchLastX) / width * getVisibleXRange());
                }
                touchLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && highlightPerTapEnabled && mData != null) {
                    Highlight highlight = highlightAt(event.getX());
                    boolean same = highlight != null && highlighted != null && highlight.getX() == highlighted.getX()
                            && highlight.getDataSetIndex() == highlighted.getDataSetIndex();
                    highlightValue(same ? null : highlight, true);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
