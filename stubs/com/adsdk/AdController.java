// Stand-in for the ad SDK's AdController (an ad service's code, not served by any registry): it tells its
// AdAudioListener whether the audio ad was retrieved; decode leaves the hidden strings hidden.
package com.adsdk;

public class AdController {
	public static final int AUDIO_AD_CACHED = 0;
	private final AdAudioListener listener;

	public AdController(AdAudioListener listener) {
		this.listener = listener;
	}

	public static String decode(String text) {
		return text;
	}

	public void audioAdRetrieved(int result) {
		if (result == AUDIO_AD_CACHED) {
			listener.onAdCached();
		} else {
			listener.onAdFailed();
		}
	}
}
