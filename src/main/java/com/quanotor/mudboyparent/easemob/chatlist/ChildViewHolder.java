package com.quanotor.mudboyparent.easemob.chatlist;

import android.widget.TextView;

import com.quanotor.mudboyparent.views.roundedimageview.RoundedImageView;

/**
 * Holds the views found once per inflated child row, stored as the row's tag and reused when the
 * row is recycled.
 */
final class ChildViewHolder {
    RoundedImageView avatar;
    TextView unreadBadge;
    TextView nameView;
    TextView lastMessageView;
    TextView statusView;
    TextView timeView;
}
