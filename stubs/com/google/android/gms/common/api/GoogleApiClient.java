// Stand-in for Google Play services' API client (no Play services here).
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
