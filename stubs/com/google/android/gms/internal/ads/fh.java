// Stand-in for the ads SDK's native ad options: carries nothing.
package com.google.android.gms.internal.ads;

public class fh {
    public fh(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i, boolean j, int k) {
    }
}
