/*
 * Unit tests for the ad SDK's observable behaviour under Robolectric: log delivery and its on/off
 * switch, the xorChars round trip and encrypt's failure, the audio task's failure path against a
 * local HTTP server, the boot receiver's service start, and the network receiver's action filter.
 * Tests that post to the main looper idle it before asserting.
 */
package com.adsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

	@Test
	public void logReachesTheHandlerWithThePrefixOnlyWhenEnabled() {
		List<String> got = new ArrayList<>();
		AdLog.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				got.add(m.getData().getString(""));
			}
		});
		AdLog.setPreText("ad: ");
		// With logging off, the d message must not reach the handler; once it is on, the w message
		// and the stack trace arrive, with the prefix on the message, giving exactly two entries.
		AdLog.enableLog(false);
		AdLog.d("T", "hidden");
		AdLog.enableLog(true);
		AdLog.w("T", "shown");
		AdLog.printStackTrace("T", new IllegalStateException("trace"));
		// Messages sit in the looper queue until it is idled, so the list is empty before this
		// line.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ad: shown", got.get(0));
		assertTrue(got.get(1).startsWith("java.lang.IllegalStateException: trace"));
		assertEquals(2, got.size());
		assertEquals("", AdLog.readLog());
	}

	@Test
	public void xorCharsTwiceGivesTheTextBackAndEncryptStopsAtTheHiddenAlphabet() {
		// xorChars changes the text, and a second call returns the original.
		assertNotEquals("Hello ads", AdEncryption.xorChars("Hello ads"));
		assertEquals("Hello ads", AdEncryption.xorChars(AdEncryption.xorChars("Hello ads")));
		assertThrows(StringIndexOutOfBoundsException.class, () -> AdEncryption.encrypt("Hello ads"));
	}

	@Test
	public void audioTaskTellsTheListenerThatTheHiddenHttpMethodFails() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ad.mp3", exchange -> {
			// The server answers with a 4-byte body, yet the test below expects the task to fail.
			exchange.sendResponseHeaders(200, 4);
			exchange.getResponseBody().write(new byte[] {1, 2, 3, 4});
			exchange.close();
		});
		server.start();
		List<String> heard = new ArrayList<>();
		AdAudioListener listener = (AdAudioListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {AdAudioListener.class}, (proxy, method, args) -> heard.add(method.getName()));
		AdAudioTask task = new AdAudioTask(new AdController(listener), RuntimeEnvironment.getApplication());
		try {
			// Result code 3 is the value the task returns on this path, and the finally block
			// stops the server even if the assertion fails.
			assertEquals(3, (int) task.execute("http://127.0.0.1:" + server.getAddress().getPort() + "/ad.mp3").get());
		} finally {
			server.stop(0);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// The failure reaches the listener through the main looper, and onAdFailed must be the
		// only callback.
		assertEquals(List.of("onAdFailed"), heard);
	}

	@Test
	public void bootReceiverStartsTheServiceWithTheAppName() {
		Application app = RuntimeEnvironment.getApplication();
		new AdBootReceiver() {
		}.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED).putExtra("", "Pyramid"));
		Intent service = shadowOf(app).getNextStartedService();
		// The started intent must target the service class and carry the name under the empty key.
		assertEquals(AdBootReceiverService.class.getName(), service.getComponent().getClassName());
		assertEquals("Pyramid", service.getStringExtra(""));
	}

	@Test
	public void networkReceiverCallsTheControllerOnlyForItsOwnAction() {
		int[] changes = {0};
		AdNetworkBroadcastReceiver receiver = new AdNetworkBroadcastReceiver(() -> changes[0]++);
		// A connectivity-change intent must not count; only the receiver's own empty action
		// triggers the controller.
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		assertEquals(0, changes[0]);
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(""));
		assertEquals(1, changes[0]);
	}
}
