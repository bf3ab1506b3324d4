// Stand-in for the ads SDK's client utilities: no member is used.
package com.google.android.gms.internal.ads;

public final class ss {
}
