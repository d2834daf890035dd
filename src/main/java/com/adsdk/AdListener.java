package com.adsdk;

/**
 * This class provides callbacks that are used to notify application about ad events
 */
public interface AdListener {
	public abstract void onAdCached();

	public abstract void onAdClicked();

	/**
	 * Ad failed to receive.
	 */
	public abstract void onAdFailed();

	/**
	 * Ad received.
	 */
	public abstract void onAdLoaded();

	public abstract void onAdClosed();
}
