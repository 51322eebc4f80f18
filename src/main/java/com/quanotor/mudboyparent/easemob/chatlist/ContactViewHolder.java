package com.quanotor.mudboyparent.easemob.chatlist;

import android.widget.TextView;

import com.quanotor.mudboyparent.views.roundedimageview.RoundedImageView;

/**
 * Holds the views looked up once per inflated row, kept as the row's tag.
 */
final class ContactViewHolder {
    RoundedImageView avatar;
    TextView unreadBadge;
    TextView nameView;
    TextView lastMessageView;
    TextView statusView;
    TextView timeView;
}
