/*
 * Checked exception with no fields; callers react to its type alone.
 */
package jp.co.solvirel.smartmair.util;

public class TooManyRequestsException extends Exception {
}
