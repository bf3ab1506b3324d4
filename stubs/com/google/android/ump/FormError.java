// Stand-in for the consent SDK's form error: consent here needs no form, so none is ever made.
package com.google.android.ump;

/**
 * Lacks the consent SDK's error code and message.
 */
public class FormError {
}
