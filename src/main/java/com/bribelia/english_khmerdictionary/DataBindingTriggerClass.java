/*
 * Declares an empty public class with no fields or methods.
 */
package com.bribelia.english_khmerdictionary;

public class DataBindingTriggerClass {
}
