/*
 * Calls FileUtils.clearCacheDirs on its own named thread once start() is called, off the caller's
 * thread.
 */
package com.quanotor.mudboyparent;

import com.quanotor.mudboyparent.util.FileUtils;

final class CacheClearThread extends Thread{
	final HomeActivity activity;
	CacheClearThread(HomeActivity activity,String threadName){
		super(threadName);
		this.activity=activity;
	}

	@Override
	public final void run() {
		FileUtils.clearCacheDirs();
	}
	
}
