package jp.co.solvirel.smartmair.util;

/**
 * Empty checked exception whose type is the only information it carries.
 */
public class VersionUpException extends Exception {
}
