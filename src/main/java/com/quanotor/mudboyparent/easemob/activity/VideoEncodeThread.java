/*
 * Re-encodes a chosen video off the UI thread through the native wrapper, at the source's width
 * and height, into an mp4 named with the current time in milliseconds. It first stores the output
 * path and duration on the fragment. It then schedules handler message 1, the progress poll, for
 * two seconds later, and when encoding returns it cancels the poll. Finally it sends message 2 for
 * a non-zero result or message 3 for zero.
 */
package com.quanotor.mudboyparent.easemob.activity;

import com.androvidpro.ffmpeg.NativeWrapper;
import com.androvidpro.videokit.AVInfo;
import com.quanotor.mudboyparent.easemob.VideoInfo;
import com.quanotor.mudboyparent.util.FileUtils;

final class VideoEncodeThread extends Thread {
   private final VideoInfo video;

   VideoEncodeThread(VideoGridFragment fragment, VideoInfo video) {
	  this.fragment = fragment;
	  this.video =video;
   }

   @Override
   public final void run() {
	  AVInfo info = NativeWrapper.getInstance().getCurrentAVinfo(fragment.getActivity(), video.path);
	  fragment.duration = video.duration;
	  fragment.outputPath = FileUtils.getInstance().getVideoDir()+"/" + System.currentTimeMillis()+".mp4";
	  fragment.handler.sendEmptyMessageDelayed(1, 2000);
	  int resultCode = NativeWrapper.getInstance().startEncode(video.path,fragment.outputPath, info.m_Width, info.m_Height);
	  fragment.handler.removeMessages(1);
	  if (resultCode != 0)
		  fragment.handler.sendEmptyMessage(2);
	  else
		  fragment.handler.sendEmptyMessage(3);
	}
 	
  final VideoGridFragment fragment;
}
