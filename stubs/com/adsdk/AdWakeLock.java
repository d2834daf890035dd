// Stand-in for the ad SDK's AdWakeLock (an ad service's code, not served by any registry): only its decode, which
// leaves the hidden strings hidden.
package com.adsdk;

public class AdWakeLock {
	public static String decode(String text) {
		return text;
	}
}
