/*
 * Empty class with no state; only its type carries meaning.
 */
package com.quamelin.cdm.event;

public class FinishNutSelectMeal {
}
