// Stand-in for the ads SDK's start-up listener: a marker, nothing is called on it.
package com.google.android.gms.ads.initialization;

/**
 * Unlike the real listener, has no onInitializationComplete method.
 */
public interface OnInitializationCompleteListener {
}
