/*
 * Immutable event carrying one Boolean version-up decision, which may be null.
 */
package jp.co.solvirel.smartmair.event;

public class AppVersionUpEvent {
    private final Boolean shouldVersionUp;

    public AppVersionUpEvent(Boolean shouldVersionUp) {
        this.shouldVersionUp = shouldVersionUp;
    }

    public Boolean shouldVersionUp() {
        return shouldVersionUp;
    }
}
