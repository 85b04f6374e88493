/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.calretra.thundernote;

public class DataBindingTriggerClass {}
