package com.quanotor.mudboyparent.easemob.chatlist;

import android.media.MediaPlayer;

final class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    
    final VoicePlayClickListener owner;
    
    VoicePlaybackCompletionListener(final VoicePlayClickListener owner){
        this.owner = owner;
    }
    
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The player is released and nulled before stopPlayback, so stopPlayback skips stop and
        // release on an already released player.
        owner.mediaPlayer.release();
        owner.mediaPlayer = null;
        owner.stopPlayback();
    }
}
