// Stand-in for the ad SDK's AdBootReceiverService (an ad service's code, not served by any registry): it takes
// the app name from its start intent and stops itself.
package com.adsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdBootReceiverService extends Service {
	public String appName;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		appName = intent.getStringExtra(AdDefines.decode(""));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
