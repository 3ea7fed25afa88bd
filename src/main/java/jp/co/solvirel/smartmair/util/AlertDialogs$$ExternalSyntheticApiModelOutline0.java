/*
 * Declares an empty final class that has no fields, methods or behaviour.
 */
package jp.co.solvirel.smartmair.util;

public final class AlertDialogs$$ExternalSyntheticApiModelOutline0 {
}
