package com.quanotor.mudboyparent.easemob.chatlist;

import android.view.View;

final class ContactAdapterClickListener implements View.OnClickListener {
    
    private final String username;
    
    final ContactAdapter owner;
    
    ContactAdapterClickListener(final ContactAdapter owner, final String username){
        this.owner = owner;
        this.username = username;
    }

    @Override
    public void onClick(View v) {
        // Reports action 1 with this row's username. ExpandableAvatarClickListener reports action
        // 0.
        owner.listener.onItemAction(1, username);
    }
}
