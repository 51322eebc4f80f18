package com.quanotor.mudboyparent.easemob.chatlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.activity.ChatActivity;

import java.io.File;

/**
 * 点击播放声音的监听器
 */
public final class VoicePlayClickListener implements View.OnClickListener {
	EMMessage message;
	VoiceMessageBody voiceBody;
	ImageView voiceIcon;
	private AnimationDrawable animation = null;
	/**
	 * These two statics are shared by every listener, so at most one voice message plays at a time
	 * across the whole list.
	 */
	public static boolean isPlaying = false;
	public static VoicePlayClickListener currentPlayer = null;
	BaseAdapter adapter;
	Activity activity;
	ImageView unreadIndicator;
	private ChatType chatType;
	MediaPlayer mediaPlayer = null;

	public VoicePlayClickListener(EMMessage message, ImageView icon, ImageView unreadIndicator,
			BaseAdapter adapter,Activity activity, String username) {
		this.message = message;
		voiceBody = (VoiceMessageBody) message.getBody();
		this.unreadIndicator = unreadIndicator;
		this.adapter = adapter;
		voiceIcon = icon;
		this.activity = activity;
		this.chatType = message.getChatType();
	}

	/**
	 * Tapping the message that is playing stops it. Tapping another message stops the current one
	 * first and then plays this one.
	 */
	@Override
	public final void onClick(View v) {

		String downloadingHint = activity.getResources().getString(R.string.Is_download_voice_click_later);
		if (isPlaying) {
			if (((ChatActivity) activity).playingMessageId != null && ((ChatActivity) activity).playingMessageId.equals(message.getMsgId())) {
				currentPlayer.stopPlayback();
				return;
			}
			currentPlayer.stopPlayback();
		}

		// Sent messages play from the local file. Received ones play only after a successful
		// download, and only if the file is on disk.
		if (message.direct == Direct.SEND) {
			// 本地音频
			playVoice(voiceBody.getLocalUrl());
		} else {
			// 网络音频
			if (message.status == Status.SUCCESS) {

				File file = new File(voiceBody.getLocalUrl());
				if (file.exists() && file.isFile())
					playVoice(voiceBody.getLocalUrl());
				else
					EMLog.e("VoicePlayClickListener", "file not exist");

			} else if (message.status == Status.INPROGRESS) {
				Toast.makeText(activity, downloadingHint, Toast.LENGTH_SHORT).show();
			} else if (message.status == Status.FAIL) {
				Toast.makeText(activity, downloadingHint, Toast.LENGTH_SHORT).show();
				new VoiceFetchTask(this).execute();
			}

		}
	}

	/**
	 * A missing file returns before any shared state or playingMessageId changes.
	 */
	private void playVoice(String filePath) {
		if (!(new File(filePath).exists())) {
			return;
		}
		((ChatActivity) activity).playingMessageId = message.getMsgId();
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();

		audioManager.setMode(AudioManager.MODE_NORMAL);

		audioManager.setSpeakerphoneOn(true);
		// Playback is routed to the speaker on the ring stream.
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		try {
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new VoicePlaybackCompletionListener(this));
			// These are set only after prepare succeeds, so a file that cannot be prepared leaves
			// isPlaying and currentPlayer unchanged.
			isPlaying = true;
			currentPlayer = this;
			mediaPlayer.start();
			if (message.direct == Direct.RECEIVE) {
				voiceIcon.setImageResource(R.anim.voice_from_icon);

			} else {
				voiceIcon.setImageResource(R.anim.voice_to_icon);

			}
			animation = (AnimationDrawable) voiceIcon.getDrawable();
			animation.start();
			// 播放已经阅读了的语音，
			if (message.direct == Direct.RECEIVE) {
				try {
					if (!message.isAcked) {
						// The message is marked before the ack call so replays do not ack again,
						// and the catch below clears the mark so a later play retries. Group chats
						// get no ack but are still marked.
						message.isAcked = true;
						// 告知对方已读这个消息
						if (chatType != ChatType.GroupChat) {
							EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
						}

					}
				} catch (Exception e) {
					message.isAcked = false;
				}
				// The listened flag is set only while the unread indicator is visible.
				if (!message.isListened() && unreadIndicator != null && unreadIndicator.getVisibility() == View.VISIBLE) {
					// 隐藏自己未播放这条语音消息的标志
					unreadIndicator.setVisibility(View.INVISIBLE);
					EMChatManager.getInstance().setMessageListened(message);

				}

			}

		} catch (Exception e) {
			// a file that cannot be played: its player goes, and nothing shows as playing
			mediaPlayer.release();
			mediaPlayer = null;
			((ChatActivity) activity).playingMessageId = null;
		}

	}

	// stop playback and restore the voice icon
	public final void stopPlayback() {

		animation.stop();
		if (message.direct == Direct.RECEIVE) {
			voiceIcon.setImageResource(R.drawable.voice_from_icon);
		} else {
			voiceIcon.setImageResource(R.drawable.voice_to_icon);
		}
		// This is null when the completion listener has already released the player.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		isPlaying = false;
		((ChatActivity) activity).playingMessageId = null;
		adapter.notifyDataSetChanged();

	}
}
