package com.quanotor.mudboyparent;

final class VideoDownloadThread extends Thread {
	final VideoDownloadClickListener owner;
	private final String url;
	
	VideoDownloadThread(VideoDownloadClickListener paramListener, String paramURL) {
		super();
		owner = paramListener;
		url = paramURL;
	}
	
	public final void run()
	{
		// Message 0 is queued to the activity's handler before the download runs off the UI thread.
		owner.activity.handler.sendEmptyMessage(0);
		owner.activity.downloadFile(url);
	}
}
