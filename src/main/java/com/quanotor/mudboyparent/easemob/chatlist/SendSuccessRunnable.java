package com.quanotor.mudboyparent.easemob.chatlist;

import android.view.View;

final class SendSuccessRunnable implements Runnable {
    
    final MessageSendCallback owner;
    
    private final MessageViewHolder holder;
    
    SendSuccessRunnable(final MessageSendCallback owner, final MessageViewHolder holder){
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.progressBar.setVisibility(View.INVISIBLE);
        // Hides the spinner and redraws the list so that the row is bound again.
        owner.owner.notifyDataSetChanged();
    }
}
