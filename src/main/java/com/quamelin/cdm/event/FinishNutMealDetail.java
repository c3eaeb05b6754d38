/*
 * Marker class with no fields or methods of its own.
 */
package com.quamelin.cdm.event;

public class FinishNutMealDetail {
}
