package com.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host app's part for the ad SDK slice, run under Robolectric; it prints what each call returned or did. */
@RunWith(RobolectricTestRunner.class)
public class AdExample {
	/**
	 * An empty subclass is enough to get an instance whose onReceive can be called directly.
	 */
	static class BootReceiver extends AdBootReceiver {
	}

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Looper main = Looper.getMainLooper();

		AdLog.setHandler(new Handler(main) {
			@Override
			public void handleMessage(Message m) {
				// The log text is carried under the empty key of the message's data bundle.
				System.out.println("log handler got: " + m.getData().getString(""));
			}
		});
		AdLog.setPreText("[example] ");
		AdLog.enableLog(true);
		AdLog.i("AdExample", "logging on");
		// Idling delivers the queued log message, so the handler prints before the next step
		// starts.
		shadowOf(main).idle();

		// The app name travels as an extra under the empty key. The service the receiver starts is
		// only recorded by the shadow application, which the next line reads back.
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED).putExtra("", "EuclidPyramid"));
		Intent start = shadowOf(app).getNextStartedService();
		System.out.println("boot receiver started " + start.getComponent().getShortClassName());
		// Creates the recorded service from its intent and runs onStartCommand with flags 0 and
		// start id 1, so the printout shows what one start did.
		AdBootReceiverService service = Robolectric.buildService(AdBootReceiverService.class, start).create()
				.startCommand(0, 1).get();
		System.out.println("service took app name " + service.appName + ", stopped itself: " + shadowOf(service).isStoppedBySelf());

		// Port 0 lets the system pick a free port, which is read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		byte[] wav = silentWav();
		server.createContext("/audioad.wav", exchange -> {
			System.out.println("server got " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
			exchange.sendResponseHeaders(200, wav.length);
			exchange.getResponseBody().write(wav);
			exchange.close();
		});
		server.start();
		// The dynamic proxy implements every listener method by printing its name and returning
		// null, which suits void callbacks.
		AdController controller = new AdController((AdAudioListener) java.lang.reflect.Proxy.newProxyInstance(
				AdExample.class.getClassLoader(), new Class<?>[] {AdAudioListener.class}, (proxy, method, args) -> {
					System.out.println("audio listener: " + method.getName());
					return null;
				}));
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/audioad.wav";
		// get() blocks until the task's background work returns its result code.
		int result = new AdAudioTask(controller, app).execute(url).get();
		server.stop(0);
		// Listener callbacks posted to the main looper are delivered only once it is idled.
		shadowOf(main).idle();
		System.out.println("audio task result code " + result + " (the HTTP method is a hidden string)");

		AdNetworkBroadcastReceiver receiver = new AdNetworkBroadcastReceiver(
				() -> System.out.println("network controller: connection changed"));
		// The filter's empty action matches the broadcast below, and setting the package confines
		// that broadcast to this app.
		app.registerReceiver(receiver, new IntentFilter(""), Context.RECEIVER_NOT_EXPORTED);
		app.sendBroadcast(new Intent("").setPackage(app.getPackageName()));
		shadowOf(main).idle();

		// Applying xorChars twice restores the input, and the printout shows both directions.
		String xored = AdEncryption.xorChars("EuclidPyramid");
		System.out.println("xorChars: " + xored + " -> back: " + AdEncryption.xorChars(xored));
		// encrypt is expected to throw (AdSdkTest asserts a StringIndexOutOfBoundsException), so
		// it is caught to let the run finish.
		try {
			System.out.println("encrypt: " + AdEncryption.encrypt("EuclidPyramid"));
		} catch (RuntimeException e) {
			System.out.println("encrypt failed: " + e + " (its alphabet is a hidden string)");
		}
	}

	// a tenth of a second of 8 kHz 8-bit mono silence
	private static byte[] silentWav() {
		// 800 samples at 8000 Hz last 0.1 s.
		int samples = 800;
		ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
		// This is a standard 44-byte RIFF/WAVE header: the RIFF size is 36 + data length, then a
		// 16-byte fmt chunk with PCM format 1, one channel, 8000 Hz, a byte rate of 8000 (8000 × 1
		// channel × 1 byte), a block align of 1 and 8 bits per sample, then the data chunk's
		// length.
		b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
				.put("data".getBytes()).putInt(samples);
		// 128 is the midpoint of unsigned 8-bit PCM, so every sample is silence.
		while (b.hasRemaining()) {
			b.put((byte) 128);
		}
		return b.array();
	}
}
