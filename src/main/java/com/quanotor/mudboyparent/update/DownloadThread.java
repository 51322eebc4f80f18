/*
 * Runs one download off the UI thread. It first stores a new ApkDownloader on the prompter so the
 * cancel button can stop it.
 */
package com.quanotor.mudboyparent.update;

final class DownloadThread extends Thread 
{
	private final String url;
	final UpdatePrompter prompter;
	
	DownloadThread(UpdatePrompter prompter, final String url) 
	{
		this.prompter = prompter;
		this.url = url;
	}
	
	@Override
	public final void run()
	{
		prompter.downloader = new ApkDownloader(prompter.handler);
		prompter.downloader.download(this.url);
	}
}
