// Stand-in for Google Play services' VisibleForTesting marker (absent from play-services-basement's jar).
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
