// Stand-in for the chart library's (MPAndroidChart) Transformer: maps data values (x, y) to pixels
// in the content rectangle, for the visible x range and one y axis's range.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the values at the content's left and bottom edges, and the span shown across it. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX > 0 ? deltaX : 1f;
        yMin = yChartMin;
        yRange = deltaY > 0 ? deltaY : 1f;
    }

    /** Turns (x, y) value pairs into pixel pairs, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public float pixelX(float x) {
        // This is a plain linear map, whereas the library also applies the view port's zoom and
        // pan matrix.
        return viewPortHandler.contentLeft() + (x - xMin) / xRange * (viewPortHandler.contentRight() - viewPortHandler.contentLeft());
    }

    public float pixelY(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) / yRange * (viewPortHandler.contentBottom() - viewPortHandler.contentTop());
    }

    /** The x value at a pixel column. */
    public float valueX(float pixelX) {
        float width = viewPortHandler.contentRight() - viewPortHandler.contentLeft();
        return width <= 0 ? xMin : xMin + (pixelX - viewPortHandler.contentLeft()) / width * xRange;
    }
}
