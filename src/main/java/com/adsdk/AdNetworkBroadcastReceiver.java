package com.adsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This class is a <code>BroadcastReceiver</code> which notifies the <code>AdNetworkController</code> when the matching broadcast action arrives <br/>
 */
public class AdNetworkBroadcastReceiver extends BroadcastReceiver {

	private AdNetworkController controller = null;

	public AdNetworkBroadcastReceiver(AdNetworkController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(AdDefines.decode(""))) {
			controller.onConnectionChanged();
		}
	}

}
