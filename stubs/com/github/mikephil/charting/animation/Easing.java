// Stand-in for the chart library's (MPAndroidChart) easing functions, written from this app's
// callers: how an animation's progress (0..1) is eased. Only Linear is used.
package com.github.mikephil.charting.animation;

public interface Easing {
    /**
     * The library's other curves, such as EaseInOutQuad, are not defined here.
     */
    Easing Linear = input -> input;

    float getInterpolation(float input);
}
