package com.quanotor.mudboyparent.easemob.chatlist;

import android.view.View;

final class SendErrorRunnable implements Runnable {
    
    final MessageSendCallback owner;
    
    private final MessageViewHolder holder;
    
    SendErrorRunnable(final MessageSendCallback owner, final MessageViewHolder holder){
        this.owner = owner;
        this.holder = holder;
    }
    
    @Override
    public void run() {
        // On failure only the spinner is hidden, and the list is not redrawn.
        holder.progressBar.setVisibility(View.INVISIBLE);
    }
}
