// Stand-in for the ads SDK's ad listener: the one callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
