/*
 * Checked exception with no fields or logic; only its type carries meaning.
 */
package jp.co.solvirel.smartmair.util;

public class AirconRegisterOverCapacityException extends Exception {
}
