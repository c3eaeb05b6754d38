/*
 * Has no fields, so only its type tells it apart from other classes.
 */
package com.quamelin.cdm.event

class CgmSdkInitSuccess
