/*
 * Relays a received broadcast by starting AdBootReceiverService with one string extra copied from
 * the incoming intent.
 */
package com.adsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class AdBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // With no extras on the broadcast, getExtras() returns null and this line throws.
        String appName = intent.getExtras().getString(AdJSInterface.decode(""));
 
        Intent serviceIntent = new Intent(context, AdBootReceiverService.class);
        serviceIntent.putExtra(AdDefines.decode(""), appName);
 
        context.startService(serviceIntent);
    }
}
