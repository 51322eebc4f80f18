/*
 * Runs hold-to-talk voice messages on the record button. Pressing starts a recording and shows the
 * recording panel, and dragging above the button switches the hint to release-to-cancel. Lifting
 * the finger either discards the clip, when it is above the button, or stops the clip and sends it
 * if its length is positive. A failed start, a lift and any other ending action all hide the panel
 * and release the activity's wake lock if it is held.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.MessageFormatter;
import com.quanotor.mudboyparent.easemob.chatlist.VoicePlayClickListener;

final class VoiceRecordTouchListener implements View.OnTouchListener {
	final ChatActivity activity;
	VoiceRecordTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Without external storage the touch is refused with a toast, before the wake lock or
			// recorder are used.
			if(!MessageFormatter.hasSdcard()){
				String sdcardHint = activity.getResources().getString(R.string.Send_voice_need_sdcard_support);
				Toast.makeText(activity, sdcardHint, Toast.LENGTH_SHORT).show();
				return false;
			}
			try {
				v.setPressed(true);
				// The wake lock is held for the whole recording. It is released when the gesture
				// ends, or here on a failed start.
				activity.wakeLock.acquire();
				// Any voice message that is playing is stopped, so playback and recording never
				// overlap.
				if (VoicePlayClickListener.isPlaying)
					VoicePlayClickListener.currentPlayer.stopPlayback();
				activity.recordingContainer.setVisibility(View.VISIBLE);
				activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
				activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
				activity.voiceRecorder.startRecording(null, activity.toChatUsername, activity.getApplicationContext());
			} catch (Exception e) {
				// A failed start undoes each setup step: press state, wake lock, partial recording
				// and panel. A toast follows.
				e.printStackTrace();
				v.setPressed(false);
				if (activity.wakeLock.isHeld())
					activity.wakeLock.release();
				if (activity.voiceRecorder != null)
					activity.voiceRecorder.discardRecording();
				activity.recordingContainer.setVisibility(View.INVISIBLE);
					Toast.makeText(activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		case MotionEvent.ACTION_MOVE: {
			// dragging above the button means the recording will be cancelled
			if (event.getY() < 0) {
				activity.recordingHint.setText(activity.getString(R.string.release_to_cancel));
				activity.recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
			} else {
				activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
				activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			activity.recordingContainer.setVisibility(View.INVISIBLE);
			if (activity.wakeLock.isHeld())
				activity.wakeLock.release();
			// The Y coordinate is relative to the button, so a negative value means the finger was
			// lifted above its top edge and the clip is dropped.
			if (event.getY() < 0) {
				activity.voiceRecorder.discardRecording();
			} else {
				// The hint texts are read before stopping, so the catch block can still show
				// sendFailedHint.
				String noPermissionHint =activity.getResources().getString(R.string.Recording_without_permission);
				String tooShortHint = activity.getResources().getString(R.string.The_recording_time_is_too_short);
				String sendFailedHint = activity.getResources().getString(R.string.send_failure_please);
				try {
					// A positive length is sent as a string along with the file path and name.
					// Zero and other negative values only show a hint.
					int length = activity.voiceRecorder.stopRecoding();
					if (length > 0) {
						activity.sendVoice(activity.voiceRecorder.getVoiceFilePath(),activity.voiceRecorder.getVoiceFileName(activity.toChatUsername),Integer.toString(length), false);
					} else if (length == -1011) {
						// recorder reported an invalid file
						Toast.makeText(activity.getApplicationContext(), noPermissionHint, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity.getApplicationContext(), tooShortHint, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activity, sendFailedHint, Toast.LENGTH_SHORT).show();
				}
			}
			return true;
		// Any other action, such as a cancel, ends the gesture without sending. The lock is
		// released, the recording discarded and false returned.
		default:
			v.setPressed(false);
			activity.recordingContainer.setVisibility(View.INVISIBLE);
			if (activity.wakeLock.isHeld())
				activity.wakeLock.release();
			if (activity.voiceRecorder != null)
				activity.voiceRecorder.discardRecording();
			return false;
		}
	}
}
