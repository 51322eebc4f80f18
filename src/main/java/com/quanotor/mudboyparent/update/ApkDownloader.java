/*
 * Fetches an APK over HTTP on the calling thread and writes it to quanotor.apk in external
 * storage. It reports progress, completion or failure to a Handler. Other classes stop a running
 * download by clearing running, and the copy loop checks that flag after every read. A cancelled
 * download ends without the completion message, so no install follows.
 */
package com.quanotor.mudboyparent.update;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class ApkDownloader
{
	Handler handler = null;
	/**
	 * Cleared by CancelDownloadListener to stop the copy loop. download sets it back to true at
	 * the start of every call.
	 */
	boolean running = false;
	
	public ApkDownloader(Handler handler)
	{
		this.handler = handler;
	}
	
	// what: 1 = progress (arg = percent), 2 = finished, -1 = failed
	private void postMessage(int what, int arg)
	{
		Message mess = new Message();
		mess.what = what;
		mess.arg1 = arg;
		// With a null handler, messages are dropped and the download still runs.
		if(this.handler != null)
			this.handler.sendMessage(mess);
	}
	
	/**
	 * 下载APK文件
	 */
	public final void download(String downLoadPath)
	{
		running = true;
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(downLoadPath);
		
		HttpResponse response;
		try
		{
			response = client.execute(get);
			HttpEntity entity = response.getEntity();
			// The length is held as a float so count * 100 / length uses float division. For
			// example, after 51200 of 102400 bytes the percent is 50.
			float length = entity.getContentLength();
			
			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;
			if (is != null)
			{
				File file = new File(Environment.getExternalStorageDirectory(),"quanotor.apk");
				fileOutputStream = new FileOutputStream(file);
				
				byte[] buf = new byte[1024];
				int ch = -1;
				float count = 0;
				// Reads up to 1024 bytes at a time. Because running is checked after the read, the
				// chunk read during a cancel is discarded, not written.
				while ((ch = is.read(buf)) != -1)
				{
					if(running == false)
					{
						break;
					}
					
					fileOutputStream.write(buf, 0, ch);
					count += ch;     
					// One message goes out per chunk, so a 1 MB file sends at least 1024 progress
					// messages.
					postMessage(1, (int)(count * 100 / length));
				}
			}
			// After a cancel, running is false, so no finish message is posted and DownloadHandler
			// never starts the install.
			if(running)
			{
				postMessage(2, 0);
			}
		    if (fileOutputStream != null) 
		    {
		    	fileOutputStream.flush();
		    	fileOutputStream.close();
		    }	    
		}
		catch (Exception ex)
		{
			// A failure at any step, from connecting to writing, posts -1. DownloadHandler turns
			// that into a toast and a cancelled callback.
			postMessage(-1, 0);
		}
	}
}
