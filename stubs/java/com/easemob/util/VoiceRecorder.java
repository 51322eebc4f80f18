/*
 * Stand-in for the chat SDK's voice recorder: records the microphone through Android's
 * MediaRecorder into files/voice/<toUser><time>.amr, and tells the level (0..13) to the handler
 * as the message's what while it records.
 */
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {
	/** stopRecoding's answer when the recording's file is gone. */
	public static final int FILE_INVALID = -1011;

	private final Handler micHandler;
	private MediaRecorder recorder;
	private File file;
	private long startTime;
	private volatile boolean recording;

	public VoiceRecorder(Handler micHandler) {
		this.micHandler = micHandler;
	}

	/** Starts recording a message to toUser; returns the file's path. */
	public String startRecording(String appKey, String toUser, Context context) throws IOException {
		discardRecording();
		file = new File(context.getFilesDir(), "voice/" + toUser + System.currentTimeMillis() + ".amr");
		file.getParentFile().mkdirs();
		file.createNewFile();
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(file.getAbsolutePath());
		recorder.prepare();
		recorder.start();
		recording = true;
		startTime = SystemClock.uptimeMillis();
		final MediaRecorder levels = recorder;
		new Thread() {
			@Override
			public void run() {
				try {
					while (recording && levels == recorder) {
						micHandler.sendEmptyMessage(levels.getMaxAmplitude() * 13 / 0x7FFF);
						Thread.sleep(100);
					}
				} catch (IllegalStateException e) {
					// released meanwhile
				} catch (InterruptedException e) {
					// the app ends
				}
			}
		}.start();
		return file.getAbsolutePath();
	}

	/** Ends the recording; returns its length in whole seconds (0: too short), or FILE_INVALID. */
	public int stopRecoding() {
		if (recorder == null) {
			return 0;
		}
		release();
		if (!file.exists()) {
			return FILE_INVALID;
		}
		int seconds = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
		if (seconds == 0) {
			file.delete();
		}
		return seconds;
	}

	public void discardRecording() {
		if (recorder != null) {
			release();
			file.delete();
		}
	}

	public String getVoiceFilePath() {
		return file.getAbsolutePath();
	}

	public String getVoiceFileName(String toUser) {
		return file.getName();
	}

	private void release() {
		recording = false;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// nothing was recorded
		}
		recorder.release();
		recorder = null;
	}
}
