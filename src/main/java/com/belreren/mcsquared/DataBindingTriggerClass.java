/*
 * An empty public class with no fields, methods or behavior.
 */
package com.belreren.mcsquared;

public class DataBindingTriggerClass {
}
