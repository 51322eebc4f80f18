package com.quanotor.mudboyparent.easemob.chatlist;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

final class VoiceFetchTask extends AsyncTask<Void, Void, Void> {
    
    final VoicePlayClickListener owner;
    
    VoiceFetchTask(final VoicePlayClickListener owner){
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // This runs off the UI thread, and onPostExecute runs on the UI thread, where the adapter
        // may be notified.
        EMChatManager.getInstance().asyncFetchMessage(owner.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        owner.adapter.notifyDataSetChanged();
    }
}
