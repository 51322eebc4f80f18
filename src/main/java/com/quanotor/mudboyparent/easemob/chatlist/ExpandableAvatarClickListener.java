package com.quanotor.mudboyparent.easemob.chatlist;

import android.view.View;

final class ExpandableAvatarClickListener implements View.OnClickListener{

    private final String username;
    
    final ContactExpandableAdapter owner;
    
    ExpandableAvatarClickListener(final ContactExpandableAdapter owner, final String username){
        this.owner = owner;
        this.username = username;
    }

    @Override
    public void onClick(View v) {
        // Reports action 0 with the username captured when the row was bound.
        owner.listener.onItemAction(0, username);
    }
}
