/*
 * Shows the device's videos in a thumbnail grid for picking one to send; the first cell opens the
 * video recorder instead. A picked video is checked against size and bitrate limits. It is then
 * returned as is, refused with a hint, or re-encoded on a VideoEncodeThread, which reports
 * progress, failure and success to this fragment's handler. Each successful path finishes the host
 * activity with RESULT_OK and the extras "path" and "dur".
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.androvidpro.ffmpeg.NativeWrapper;
import com.easemob.util.EMLog;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.VideoInfo;
import com.quanotor.mudboyparent.easemob.imagecache.ImageCacheConfig;
import com.quanotor.mudboyparent.easemob.imagecache.ImageFetcher;
import com.quanotor.mudboyparent.views.ActionDialog;

import java.util.ArrayList;
import java.util.List;

public final class VideoGridFragment extends Fragment implements Handler.Callback,  OnItemClickListener  {
    private String content = null;
    /**
     * Target cell width and gap in pixels, read from dimensions in onCreate. GridLayoutListener
     * uses them to work out the column count.
     */
    int columnWidth;
    int spacing;
    /**
     * Videos from the media store larger than 1024 bytes, in display-name order. Grid position p
     * shows entry p - 1, because cell 0 is the recorder.
     */
    List<VideoInfo> videos;
    ImageFetcher imageFetcher;
    VideoGridAdapter adapter;
    
    private String progressFormat;
    /**
     * Created in onCreate with this fragment as callback, so encode-thread messages run
     * handleMessage on the thread that created it.
     */
    Handler handler;
    
    String outputPath = null;
    int duration = 0;
    
    /**
     * Holds the current compress prompt or progress dialog. Progress polling stops while it is
     * null.
     */
    ActionDialog   progressDialog =null;
    
    public VideoGridFragment() {
		super();
	}
    
    public VideoGridFragment(String content) {
		super();
		this.content = content;
	}



	/**
	 * The adapter is created in onCreate, which runs before this. The grid gets this fragment as
	 * item listener, the fling-pause listener and a one-time layout listener that sizes the cells.
	 */
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	    View v = inflater.inflate(R.layout.fragment_album_grid, container, false);
	    GridView gridView = (GridView) v.findViewById(R.id.ImageGridView);
	    gridView.setAdapter(adapter);
	    gridView.setOnItemClickListener(this);
	    gridView.setOnScrollListener(new GridScrollListener(this));
	    gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, gridView));
	    return v;
	}

	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the recorder launched from cell 0. The recording's path and duration are
		// read from the media store through the returned uri and passed straight back.
		if ( resultCode == Activity.RESULT_OK &&  requestCode == 100) {
			Uri uri = data.getParcelableExtra("uri");
			int dur = 0;
			
			String path= null;
			Cursor cursor=getActivity().getContentResolver().query(uri,new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
					null,null,null);
			// If no row comes back, path stays null and dur stays 0, but the result is still
			// returned.
			if(cursor.moveToFirst()){
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				dur = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
				EMLog.d("ImageGridFragment", "duration:"+dur);
			}
			if (cursor != null)
				cursor.close();
			getActivity().setResult(Activity.RESULT_OK,getActivity().getIntent().putExtra("path", path).putExtra("dur", dur));
			getActivity().finish();
		}
	}



	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    Resources resources = getResources();
	    columnWidth = resources.getDimensionPixelSize(R.dimen.image_thumbnail_size);
	    spacing = resources.getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
	    
	    videos = new ArrayList<VideoInfo>();
	    loadVideos();
	    
	    adapter = new VideoGridAdapter(this, getActivity());
	    
	    // With a 256 MB maximum heap, the memory cache gets 0.25 × 268435456 / 1024 = 65536 KB.
	    ImageCacheConfig cacheParams = new ImageCacheConfig();
	    // a quarter of the heap, in kilobytes
        cacheParams.memCacheSize = Math.round(0.25f * Runtime.getRuntime().maxMemory() / 1024);
	    imageFetcher = new ImageFetcher(getActivity(), columnWidth);
	    imageFetcher.setLoadingImage(R.drawable.ic_loading);
		imageFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
	    // The progress format takes the percent as its argument, and a "%" is appended after
	    // formatting.
	    progressFormat = getActivity().getResources().getString(R.string.encoding_video);
		handler = new Handler(this);
	}

	@Override
	public final void onResume() {
	    super.onResume();
	    imageFetcher.setExitTasksEarly(false);
	    adapter.notifyDataSetChanged();
	}

	@Override
	public final void onPause() {
	    super.onPause();
	    imageFetcher.flushCache();
	    imageFetcher.closeCache();
	}

	


	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// Message 1 reads the native encoder's percent and schedules itself again two seconds
		// later, but only while a dialog exists. A null dialog therefore ends the polling.
		case 1: {
			if (progressDialog != null) {
				int percent = NativeWrapper.getInstance().getProgress();
				String progress = String.format(progressFormat,percent);
				progressDialog.setMessageText(progress+"%");
				handler.sendEmptyMessageDelayed(1, 2000);
			}
			break;
		}
		// Message 2 means the encoder returned non-zero; the dialog stays open and shows the
		// failure text.
		case 2:
			if (progressDialog != null) {
				progressDialog.setMessage(R.string.encoding_failed);
			}
			break;
		case 3: {
			// A screen turned or left while encoding has no activity to answer.
			if (getActivity() == null)
				break;
			// Asks the media scanner to index the new file, then returns its path and the source
			// duration to the caller.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + outputPath));
			getActivity().sendBroadcast(intent);
			Intent back = getActivity().getIntent().putExtra("path", outputPath).putExtra("dur", duration);
			getActivity().setResult(Activity.RESULT_OK,back);
			getActivity().finish();
			break;
		}
		}
		// Returning false passes the message on to the Handler's own handleMessage.
		return false;
	}



	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	    // Thumbnail loading stays paused until the scroll listener sees a non-fling state.
	    imageFetcher.setPauseWork(true);
	    // the first cell opens the video recorder
	    if(position == 0){
	    	Intent intent = new Intent();
	    	intent.setClass(getActivity(), RecorderVideoActivity.class);
	    	intent.putExtra("value_content", content);
	    	startActivityForResult(intent, 100);
	    }else{
		    // Bitrate is bytes per second, since duration is in milliseconds. For example, 100 MB
		    // over 60000 ms gives 104857600 × 1000 / 60000 = 1747626, which is above 204800, so
		    // the file is compressed. A 300 MB file goes to the size branch. A zero duration skips
		    // this branch.
		    VideoInfo video = videos.get(position-1);
		    if((video.duration > 0) && ((video.size*1000L/video.duration)> 200*1024) &&( video.size <= 200*1024*1024) ){
		    	 compressVideo(video);
		    }else if(video.size > 200*1024*1024){// too long
		    	 // Files over 200 MB and over three minutes are refused; shorter ones get a prompt
		    	 // whose OK button starts compression.
		    	 if(video.duration > 3*60*1000){
		    		 String hint = String.format(getResources().getString(R.string.length_22), 200);
		    		 Toast.makeText(getActivity(),hint, Toast.LENGTH_SHORT).show();
		    	 }else{
		    		 Context context = getActivity();
		    		 if (progressDialog != null && progressDialog.isShowing()) {
		 				progressDialog.dismiss();
		 			}
		 			progressDialog  = new ActionDialog(context);
		 			progressDialog.setTitle(R.string.video_compression);
		 			String str = context.getResources().getString(R.string.compressvideosize);
		 			String message = String.format(str,200);
		 			progressDialog.setMessageText(message);
		 			progressDialog.setCancelable(true);
		 			progressDialog.setNegativeButton(android.R.string.cancel, new OnClickListener() {
		    			@Override
		    			public void onClick(View v) {
		    				progressDialog.dismiss();
		    			}
		    		});
		 			progressDialog.setPositiveButton(android.R.string.ok,new OnClickListener() {
		    			@Override
		    			public void onClick(View v) {
		    				compressVideo(video);
		    			}
		    		});
		 			progressDialog.show();
		         }
		    }else{
		    	 // This branch covers files of at most 200 MB whose rate is at most 200 KB/s, or
		    	 // whose duration is zero. Files over three minutes are refused; others are
		    	 // returned without encoding.
		    	 if(video.duration > 3*60*1000){
		    		 String hint = String.format(getResources().getString(R.string.length_23), 3495);
		    		 Toast.makeText(getActivity(),hint, Toast.LENGTH_SHORT).show();
		    	 }else{
		    		 Intent back = getActivity().getIntent().putExtra("path", video.path).putExtra("dur", video.duration);
		    		 getActivity().setResult(Activity.RESULT_OK,back);
		    		 getActivity().finish();
		    	 }
		    }
	    }
  
	}
	
    /**
     * Reads every video row on external storage, sorted by display name, and keeps those larger
     * than 1024 bytes. A null or empty cursor leaves the list empty.
     */
    private void loadVideos() {
    	Cursor cursor = getActivity().getContentResolver().query(
        		MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
        		MediaStore.Video.Media.DISPLAY_NAME);
        if (cursor != null && cursor.moveToFirst()) {
        	do {
        		int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
        		String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
        		String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        		int dur = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        		int size = (int) cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
        		if (size > 1024) {
        			VideoInfo video = new VideoInfo();
        			video.id = id;
        			video.name = name;
        			video.path = path;
        			video.duration = dur;
        			video.size = size;
        			videos.add(video);
        		}
        	}while (cursor.moveToNext());
        }
        if (cursor != null)
        	cursor.close();
    }


    
	/**
	 * The encode thread starts before the dialog exists, but its first poll comes two seconds
	 * later. The dialog cannot be cancelled by back, and its button only closes it while encoding
	 * continues.
	 */
	private void compressVideo(VideoInfo video){
		new VideoEncodeThread(this,video).start();
		
		Context context = getActivity();
		String p = String.format(progressFormat, 0);
		String str = p  +"%";
	    progressDialog  = new ActionDialog(context);
	    progressDialog.setTitle(R.string.video_compression);
	    progressDialog.setMessageText(str);
	    progressDialog.setCancelable(false);
	    progressDialog.setPositiveButton(android.R.string.cancel, new OnClickListener() {
			@Override
			public void onClick(View v) {
				progressDialog.dismiss();
			}
		});
	    progressDialog.show();	
		
	}
}
