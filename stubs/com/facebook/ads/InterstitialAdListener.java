/*
 * Stand-in for the ad network's SDK, which is not served here and is not rebuilt: only the members
 * that the project calls. No ad ever loads; every load reports a network error to its listener.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
