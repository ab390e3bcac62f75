// Stand-in for the Google Mobile Ads SDK's AdMob adapter: the key of the network extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
