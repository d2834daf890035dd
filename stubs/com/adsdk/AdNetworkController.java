// Stand-in for the ad SDK's AdNetworkController (an ad service's code, not served by any registry): what the
// SDK's user hands to AdNetworkBroadcastReceiver.
package com.adsdk;

public interface AdNetworkController {
	void onConnectionChanged();
}
