package com.quanotor.mudboyparent.easemob.chatlist;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a group header row, found once and stored as the row's tag.
 */
final class GroupViewHolder {
    TextView groupName;
    TextView unreadCount;
    ImageView arrow;
    
    final ContactExpandableAdapter owner;
    
    GroupViewHolder(final ContactExpandableAdapter owner){
        this.owner = owner;
    }
}
