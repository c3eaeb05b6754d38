/*
 * Data-free marker class: no fields, constructors or methods declared.
 */
package com.quamelin.cdm.event;

public class RefreshHealthSurvey {
}
