package com.quanotor.mudboyparent.easemob.chatlist;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the views of a message row, found once and kept as the row's tag.
 */
final class MessageViewHolder {
	TextView timestamp;
	ImageView avatar;
	TextView content;
	ImageView voiceIcon;
	TextView voiceLength;
	ImageView unreadVoice;
	ProgressBar progressBar;
	TextView failedMark;
}
