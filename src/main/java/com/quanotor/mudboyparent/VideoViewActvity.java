/*
 * Plays the audio or video path given in the "value_content" extra in a VideoView with a
 * MediaController, and closes itself when playback completes while that view is visible. For
 * ".mp3" paths, or for a nonzero "state" extra, it forces portrait, and ".mp3" also shows a cover
 * image from "value_image". A "drab" publish type reveals a download button. downloadFile saves a
 * URL to disk and reports the outcome through handler to handleMessage, which shows a toast and,
 * on success, asks the media scanner to index the file.
 */
package com.quanotor.mudboyparent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.quanotor.mudboyparent.util.FileUtils;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.views.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class VideoViewActvity extends Activity implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, Handler.Callback {

	private VideoView videoView;
	private RoundedImageView coverImage; // 音频的图片

	View controlBar;
	/**
	 * Created in onCreate with this activity as its Callback, so a message sent from any thread is
	 * handled by handleMessage on the thread that ran onCreate.
	 */
	Handler handler;

	// 下载文件并通过 handler 通知结果
	void downloadFile(String url) {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		try {
			// Runs the HTTP request on the calling thread and copies the response body in
			// 1024-byte chunks, until read returns -1, into the file FileUtils picks for this URL.
			InputStream content = client.execute(get).getEntity().getContent();
			if (content != null) {
				File file = FileUtils.getInstance().getDribFile(url);
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int read;
				while ((read = content.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				out.flush();
				out.close();
				// what 1 carries the absolute path of the saved file. what 2 is sent both for a
				// missing body and for any exception thrown in the block.
				handler.sendMessage(handler.obtainMessage(1, file.getAbsolutePath()));
			} else {
				handler.sendEmptyMessage(2);
			}
			if (content != null)
				content.close();
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

	// 横竖屏切换
	void toggleOrientation() {
		// Any orientation other than landscape, including an unspecified one, switches to
		// landscape; only landscape switches back to portrait.
		setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	public void onBackPressed() {
		if (videoView != null)
			videoView.stopPlayback();
		super.onBackPressed();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Completion ends the activity only while the VideoView is shown; when it is hidden,
		// completion is ignored and the screen stays open.
		if (videoView.getVisibility() == View.VISIBLE) {
			videoView.stopPlayback();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_video);
		
		String videoPath = getIntent().getStringExtra("value_content");
		// Defaults to 0 when absent. Any nonzero value forces portrait and shows the refresh
		// container below.
		float state = getIntent().getFloatExtra("state", 0);
		
		if (videoPath.endsWith(".mp3") || state != 0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   //主要用于音频的屏幕方向
		}
		
		handler = new Handler(this); // 设置异步消息处理

		coverImage = (RoundedImageView) this.findViewById(R.id.play_cover);
		controlBar = this.findViewById(R.id.control_bar);

		View refresh = this.findViewById(R.id.play_refresh_container);
		// Hidden by default and shown again only when state is nonzero.
		refresh.setVisibility(View.GONE);
		
		View download = this.findViewById(R.id.play_download);
		String type = getIntent().getStringExtra("publish_type");
		// Download is offered only for the "drab" publish type; otherwise the button keeps its
		// layout visibility.
		if (type != null && type.equals("drab")){
			download.setVisibility(View.VISIBLE);
			download.setOnClickListener(new VideoDownloadClickListener(this, videoPath));
		}

		videoView = (VideoView) this.findViewById(R.id.surface_view);
		videoView.setOnCompletionListener(this);
		videoView.setOnPreparedListener(this);
		

		// 显示图片
		if (videoPath.endsWith(".mp3")) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			coverImage.setVisibility(View.VISIBLE);
			String picPath = getIntent().getStringExtra("value_image");
			if (picPath != null) {
				// Every corner radius is half the screen width, so on a screen 1080 pixels wide
				// each corner gets 540.
				coverImage.setCornerRadius(dm.widthPixels/2, dm.widthPixels/2, dm.widthPixels/2, dm.widthPixels/2);
				com.quanotor.mudboyparent.easemob.ImageLoader.displayImage(this,
						AppUtils.toFullUrl(picPath), R.drawable.ic_launcher,
						coverImage, null);
			}
		}
		
		if (state != 0){
			refresh.setVisibility(View.VISIBLE);
			refresh.setOnClickListener(new VideoRefreshListener(this));
		}

		
		MediaController mc = new MediaController(this);
		videoView.setMediaController(mc);
		videoView.setVideoPath(videoPath);
		videoView.start();
		videoView.requestFocus(); 
		// ShowControllerRunnable receives the controller 500 ms after playback is started.
		videoView.postDelayed(new ShowControllerRunnable(this, mc), 500);
		
		// Hides the control bar for paths that do not start with "http", such as local files.
		if (videoPath != null && !videoPath.startsWith("http"))
			controlBar.setVisibility(View.GONE);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The MediaPlayer is only reachable in this callback, so buffering progress is hooked up
		// here rather than in onCreate.
		mp.setOnBufferingUpdateListener(new VideoBufferingListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			Context context = MainApplication.getInstance().getApplicationContext();
			ToastUtil.getInstance().showToast(context, R.string.download_file_false, Toast.LENGTH_SHORT);
			break;
		case 1:
			context = MainApplication.getInstance().getApplicationContext();
			ToastUtil.getInstance().showToast(context, R.string.download_file_success,
					Toast.LENGTH_SHORT);
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + msg.obj));
			context.sendBroadcast(intent);
			break;
		case 2:
			context = MainApplication.getInstance().getApplicationContext();
			ToastUtil.getInstance().showToast(context, R.string.document_file_save_failed,
				Toast.LENGTH_SHORT);
			break;
		}
		// Returning false lets the Handler run its own handleMessage after this callback.
		return false;
	}
}
