// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: it only carries the
// builder calls that the app makes.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
