/*
 * Callbacks reporting an audio ad's lifecycle: cached, loaded, clicked, progress, closed, finished
 * or failed.
 */
package com.adsdk;

public interface AdAudioListener {
	public void onAdCached();
	public void onAdFailed(); // call back to developer
	public void onAdLoaded();
	public void onAdClosed();
	public void onAdClicked();
	public void onAdProgress();
	public void onAdFinished();
}
