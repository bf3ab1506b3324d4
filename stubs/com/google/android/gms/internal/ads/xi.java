// Stand-in for the ads SDK's wrapper of a native-ad-loaded listener.
package com.google.android.gms.internal.ads;

import w2.j_2;

public class xi {
    public final j_2.LoadedListener listener;

    public xi(int code, j_2.LoadedListener listener) {
        this.listener = listener;
    }
}
