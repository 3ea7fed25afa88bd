package jp.co.solvirel.smartmair;

/**
 * Empty class for data binding.
 */
public class DataBindingTriggerClass {
}
