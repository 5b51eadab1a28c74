// Stand-in for play-services-location's LocationRequest: the accuracy wanted. PRIORITY_HIGH_ACCURACY asks
// for the GPS provider (the network provider when GPS is off); the other priorities (102 balanced, 104 low
// power, 105 passive, by the fused API's numbering) prefer the network or passive provider.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = PRIORITY_HIGH_ACCURACY;

    public LocationRequest() {
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    int getPriority() {
        return priority;
    }
}
