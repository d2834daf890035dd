package com.adsdk;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AdAudioTask extends AsyncTask<String, Integer, Integer> {
	
	private AdController adController;
	
	private final int RESULT_UNKNOWN = 0;
	private final int RESULT_IO_ERROR = 2;
	private final int RESULT_EXCEPTION = 3;
	private final int RESULT_NOT_FOUND = 4;
	private final String fileName = "audioads.mp3";
	private Context context;
	
	public AdAudioTask(AdController controller, Context context) {//controller object of audio controller
		super();
		this.adController = controller;
		this.context = context;
	}
	
	// download the ad file
	// executed in background
	@Override
	protected Integer doInBackground(String... arg) {
		// this task executed on background thread.
		int return_result = RESULT_UNKNOWN;
		HttpURLConnection httpConnection = null;
		InputStream inputStream = null;
		FileOutputStream outStream = null ;
		try {
			URL url = new URL(arg[0]);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setRequestMethod(AdJSInterface.decode(""));
			httpConnection.setConnectTimeout(5000);
			httpConnection.connect();
			int responseCode = httpConnection.getResponseCode();
			switch (responseCode) {
				case HttpURLConnection.HTTP_OK:
					inputStream = httpConnection.getInputStream();
					outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
					 // 128 is the size of the buffer
				    byte[] buffer = new byte[128];
				    // read from the URL
				    while(true){
					    int read = inputStream.read(buffer);
					    if (read <= 0)
					    	break;
					    else outStream.write(buffer, 0, read);
				    }
				    // closed here after a complete download, else in the finally below
				    try {
				    	inputStream.close();
				    } catch (IOException e) {
				    } finally {
				    	outStream.flush();
				    	outStream.close();
				    }

					return_result = RESULT_UNKNOWN;// valid url
					break;
				case HttpURLConnection.HTTP_NOT_FOUND:
					return_result = RESULT_NOT_FOUND;
					break;
				default:
					return_result = RESULT_IO_ERROR;
					break;
				}
			}catch (MalformedURLException e) {
				return_result = RESULT_IO_ERROR;
			} catch (IOException e) {
				return_result  = RESULT_EXCEPTION;
			} catch (Exception e){
				return_result = RESULT_EXCEPTION;
			} finally{
				try {
					if (inputStream != null)
						inputStream.close();
				} catch (IOException e) {
				}
				try {
					if (outStream != null)
						outStream.close();
				} catch (IOException e) {
				}
				if (outStream != null && return_result != RESULT_UNKNOWN)
					context.deleteFile(fileName);// a partial download
				if (httpConnection != null)
					httpConnection.disconnect();
			}
		return return_result;
	}

	// called on UI thread when a progress is published via the publishProgress(Progress...)
	@Override
	protected void onProgressUpdate(Integer... value) {
	}

	// invoked on the UI thread before the task is executed
    @Override
    protected void onPreExecute() {
    }
 
    // invoked on the UI thread after the background computation finishes
    // The result of the background computation is passed to this step as a parameter
    @Override
    protected void onPostExecute(Integer result) {
    	adController.audioAdRetrieved(result);
    }
 
    // invoked on the UI thread after a call to cancel(boolean) and doInBackground(Object[]) has finished
    // When calling cancel(boolean) onCancelled(Object) will be invoked instead of onPostExecute(Object)
	@Override
    protected void onCancelled() {
    	AdLog.d("LBAdController", AdJSInterface.decode(""));
    	super.onCancelled();
    }
}
