/*
 * Checked exception without message or data, recognised purely by its type.
 */
package jp.co.solvirel.smartmair.util;

public class UnauthorizedException extends Exception {
}
