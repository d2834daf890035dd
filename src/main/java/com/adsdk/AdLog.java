/*
 * Routes log text to three sinks while a static enabled flag is set. Each level method adds the
 * prefix to the message, writes it to android.util.Log, then sends the same text to a static
 * method on a reflectively loaded class and to an optional Handler. The handler and prefix are
 * static and shared, so values set through setHandler and setPreText apply to all later calls.
 * enableLog logs the new value even when logging is off.
 */
package com.adsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Date;

public class AdLog {
	private static Handler handler = null;

	private static final String TAG = "";

	private static boolean enabled = false;

	private static String prefix = "";

	/**
	 * The class and method are looked up on every call, and any exception is swallowed, so a
	 * missing target never breaks the caller; the null receiver means a static method is invoked.
	 */
	private static void sendReflective(String tag, String msg) {
		try {
			Class handlerClass = Class.forName("");
			Method mth = handlerClass.getMethod(AdDefines.decode(""), String.class, String.class);
			mth.invoke(null, tag, msg);
		}
		catch (Exception e) {
		}
	}

	/**
	 * A fresh Message carries tag and text in its Bundle, and the Handler delivers it on its own
	 * looper's thread; with no handler set nothing is sent.
	 */
	private static void sendToHandler(String tag, String msg) {
		if (handler != null) {
			Message logMessage = new Message();
			Bundle bundle = new Bundle();
			bundle.putString(AdDefines.decode(""), tag);
			bundle.putString(AdRequest.decode(""), msg);
			logMessage.setData(bundle);
			handler.sendMessage(logMessage);
		}
	}

	/**
	 * The prefix goes onto the message only, never the tag, and the same prefixed text reaches all
	 * three sinks.
	 */
	public static void d(String tag, String msg) {
		if (enabled) {
			Log.d(tag, prefix+msg);
			sendReflective(tag, prefix+msg);
			sendToHandler(tag, prefix+msg);
		}
	}

	public static void e(String tag, String msg) {
		if (enabled) {
			Log.e(tag, prefix+msg);
			sendReflective(tag, prefix+msg);
			sendToHandler(tag, prefix+msg);
		}
	}

	public static void enableLog(boolean val) {
		//always log whenever developer changes this value
		Log.i("", AdDefines.decode("")+val);
		sendReflective("", AdRequest.decode("")+val);
		enabled = val;
	}

	public static void i(String tag, String msg) {
		if (enabled) {
			Log.i(tag, prefix+msg);
			sendReflective(tag, prefix+msg);
			sendToHandler(tag, prefix+msg);
		}
	}

	/**
	 * The stack trace is written at debug level and without the prefix.
	 */
	public static void printStackTrace(String tag, Exception exception) {
		if (enabled) {
			StringWriter writer = new StringWriter();
			exception.printStackTrace(new PrintWriter(writer));
			String exceptionStr = writer.toString();
			Log.d(tag, exceptionStr);

			sendReflective(tag, exceptionStr);
			sendToHandler(tag, exceptionStr);
		}
	}

	/**
	 * Any reflection failure yields an empty string, but a call that succeeds and returns null
	 * yields null.
	 */
	public static String readLog() {
		String ret = "";
		try {
			Class handlerClass = Class.forName("");
			Method mth = handlerClass.getMethod(AdRequest.decode(""));
			ret = (String) mth.invoke(null);
		}
		catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Passing null stops forwarding to a Handler.
	 */
	public static void setHandler(Handler handler) {
		AdLog.handler = handler;
	}

	public static void setPreText(String pre) {
		AdLog.prefix = pre;
	}

	/**
	 * The current time is formatted with a decoded pattern and appended after the message; the
	 * prefix is not used here.
	 */
	public static void timeTracK(String msg) {
		if (enabled) {

			long nowMS;
			Date dt = new Date();
			nowMS = dt.getTime();

			CharSequence curTime = DateFormat.format(AdDefines.decode(""), nowMS);
			Log.v(AdRequest.decode(""), AdDefines.decode("")+msg+AdRequest.decode("")+curTime);
			sendReflective(AdDefines.decode(""), AdRequest.decode("")+msg+AdDefines.decode("")+curTime);
			sendToHandler(AdRequest.decode(""), AdDefines.decode("")+msg+AdRequest.decode("")+curTime);
		}
	}

	public static void v(String tag, String msg) {
		if (enabled) {
			Log.v(tag, prefix+msg);
			sendReflective(tag, prefix+msg);
			sendToHandler(tag, prefix+msg);
		}
	}

	public static void w(String tag, String msg) {
		if (enabled) {
			Log.w(tag, prefix+msg);
			sendReflective(tag, prefix+msg);
			sendToHandler(tag, prefix+msg);
		}
	}

}
