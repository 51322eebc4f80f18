/*
 * Binds the conversation's messages to rows for the chat screen, with one layout for sent messages
 * and one for received ones. All reloads and scrolling go through a message handler: what 0
 * reloads, 1 selects the last row, 2 selects the row given in arg1. Each request queues a reload
 * first, so the selection sees the new list. The rows show a timestamp, an avatar, smiley text or
 * a voice bubble, and the send state. Binding a sent row whose message is still new starts its
 * send.
 */
package com.quanotor.mudboyparent.easemob.chatlist;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.easemob.SmileUtils;
import com.quanotor.mudboyparent.easemob.activity.ChatActivity;

import java.util.Date;

/**
 * The messages of one conversation, oldest first. A message written here is handed to the chat
 * service when its row is first shown.
 */
public final class ChatAdapter extends BaseAdapter {
	/**
	 * Empty until the first reload, so getCount is 0 before it.
	 */
	EMMessage[] messages = new EMMessage[0];
	EMConversation conversation;
	Activity activity;
	private final String username;
	private final LayoutInflater inflater;
	/**
	 * Created on the constructing thread's looper, the main thread when built in
	 * ChatActivity.onCreate, so the list is changed there.
	 */
	private final Handler handler = new ChatMessageHandler(this);

	public ChatAdapter(Activity activity, String username, int chatType) {
		this.activity = activity;
		this.username = username;
		this.inflater = LayoutInflater.from(activity);
		this.conversation = EMChatManager.getInstance().getConversation(username);
	}

	/**
	 * Reloads the messages and redraws the list.
	 */
	public void refresh() {
		handler.sendEmptyMessage(0);
	}

	/**
	 * Reloads, then shows the newest message.
	 */
	public void refreshSelectLast() {
		// Both messages go to the same handler at once and are handled in order, so the reload is
		// done before the last row is selected.
		handler.sendEmptyMessage(0);
		handler.sendEmptyMessage(1);
	}

	/**
	 * Reloads, then shows the message at that position.
	 */
	public void refreshSeekTo(int position) {
		handler.sendEmptyMessage(0);
		// The position travels in arg1.
		handler.sendMessage(handler.obtainMessage(2, position, 0));
	}

	@Override
	public int getCount() {
		return messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Sent rows are type 0 and received rows type 1, so a recycled view always has the layout
		// chosen for its direction.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return messages[position].direct == EMMessage.Direct.SEND ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		boolean sent = message.direct == EMMessage.Direct.SEND;
		MessageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(sent ? R.layout.row_sent_message : R.layout.row_received_message, parent, false);
			holder = new MessageViewHolder();
			holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.voiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
			holder.voiceLength = (TextView) convertView.findViewById(R.id.tv_length);
			holder.unreadVoice = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.failedMark = (TextView) convertView.findViewById(R.id.msg_status);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		holder.timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
		ImageLoader.loadAvatar(activity, message.getFrom(), holder.avatar);
		boolean voice = message.getType() == EMMessage.Type.VOICE;
		holder.content.setVisibility(voice ? View.GONE : View.VISIBLE);
		holder.voiceIcon.setVisibility(voice ? View.VISIBLE : View.GONE);
		holder.voiceLength.setVisibility(voice ? View.VISIBLE : View.GONE);
		if (voice) {
			holder.voiceLength.setText(((VoiceMessageBody) message.getBody()).getLength() + "\"");
			// Only rows whose message is not playing get the still icon again, so a recycled row
			// of the playing message keeps the image it has.
			if (!message.getMsgId().equals(((ChatActivity) activity).playingMessageId)) {
				holder.voiceIcon.setImageResource(sent ? R.drawable.voice_to_icon : R.drawable.voice_from_icon);
			}
			// A new listener on each bind, since a recycled row may now show another message.
			holder.voiceIcon.setOnClickListener(new VoicePlayClickListener(message, holder.voiceIcon,
					holder.unreadVoice, this, activity, username));
		} else {
			holder.content.setText(SmileUtils.getSmiledText(activity, ((TextMessageBody) message.getBody()).getMessage()),
					TextView.BufferType.SPANNABLE);
		}
		// findViewById gives null when the inflated layout has no unread mark, so the mark is set
		// only where it exists.
		if (holder.unreadVoice != null) {
			holder.unreadVoice.setVisibility(voice && !message.isListened() ? View.VISIBLE : View.INVISIBLE);
		}
		if (sent) {
			// Only a message still in CREATE is sent, so redrawing a row whose message has moved
			// to another status does not send it again.
			if (message.status == EMMessage.Status.CREATE) {
				EMChatManager.getInstance().sendMessage(message, new MessageSendCallback(this, holder));
			}
			// INVISIBLE keeps the spinner's space, while GONE frees the failure mark's.
			holder.progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.INVISIBLE);
			holder.failedMark.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
		}
		return convertView;
	}
}
