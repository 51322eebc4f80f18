/*
 * Records one MP4 clip with the camera at 640 by 480, with sound, and shows the elapsed time.
 * Start opens the camera and recorder and swaps the start button for stop. Stop frees both,
 * registers the file in the media store and finishes with the new uri. If the screen is paused
 * while recording, the partial file is deleted and the screen closes without setting a result.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.util.FileUtils;

import java.io.File;

/**
 * Records a video with the camera: start, then stop. The file goes to the app's video folder and
 * into the gallery, and the screen answers with its gallery uri in the extra "uri".
 */
public class RecorderVideoActivity extends Activity implements View.OnClickListener {
	private SurfaceView preview;
	private Chronometer chronometer;
	private View startButton;
	private View stopButton;
	private Camera camera;
	private MediaRecorder recorder;
	/**
	 * Set on each start to a new file named by the current time in milliseconds; stop and onPause
	 * use it.
	 */
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recorder_activity);
		preview = (SurfaceView) findViewById(R.id.mVideoView);
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		startButton = findViewById(R.id.recorder_start);
		stopButton = findViewById(R.id.recorder_stop);
		startButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		// Stop stays hidden until a start succeeds.
		stopButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Only these two buttons have this listener, so anything other than start is stop.
		if (v == startButton) {
			startRecording();
		} else {
			stopRecording();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// recorder is non-null only while recording, because stop and a failed start both release
		// it. Finishing without setResult gives the caller RESULT_CANCELED.
		if (recorder != null) {
			release();
			new File(path).delete();
			finish();
		}
	}

	private void startRecording() {
		path = FileUtils.getInstance().getVideoDir() + "/" + System.currentTimeMillis() + ".mp4";
		try {
			camera = Camera.open();
			// The camera must be unlocked before MediaRecorder can take it through setCamera.
			camera.unlock();
			recorder = new MediaRecorder();
			recorder.setCamera(camera);
			// MediaRecorder needs this order: sources, then output format, then encoders, size and
			// file, then prepare, then start.
			recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setVideoSize(640, 480);
			recorder.setOutputFile(path);
			recorder.setPreviewDisplay(preview.getHolder().getSurface());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			// Frees the camera and recorder so onPause will not delete anything. The start button
			// stays, so the user can try again.
			release();
			Toast.makeText(this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		chronometer.setBase(SystemClock.elapsedRealtime());
		chronometer.start();
		startButton.setVisibility(View.GONE);
		stopButton.setVisibility(View.VISIBLE);
	}

	private void stopRecording() {
		recorder.stop();
		release();
		chronometer.stop();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, path);
		values.put(MediaStore.Video.Media.TITLE, new File(path).getName());
		values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		// Milliseconds since the chronometer's base. Example: base 1000 and now 6500 give 5500 ms.
		// stop() does not move the base, so reading it after stop still works.
		values.put(MediaStore.Video.Media.DURATION, SystemClock.elapsedRealtime() - chronometer.getBase());
		values.put(MediaStore.Video.Media.SIZE, new File(path).length());
		Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		setResult(RESULT_OK, new Intent().putExtra("uri", uri));
		finish();
	}

	/**
	 * Nulls each field after releasing it, so a second call does nothing.
	 */
	private void release() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}
}
