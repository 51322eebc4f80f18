package com.quanotor.mudboyparent.easemob.chatlist;

import com.easemob.EMCallBack;

/**
 * 消息回调函数
 *
 */
final class MessageSendCallback implements EMCallBack {

    private final MessageViewHolder holder;
    
    final ChatAdapter owner;
    
    MessageSendCallback(final ChatAdapter owner, final MessageViewHolder holder){
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onError(int arg0, String arg1) {
        // Both outcomes are posted to the UI thread because the runnables touch views. Progress
        // updates are ignored.
        owner.activity.runOnUiThread(new SendErrorRunnable(this,holder));
    }

    @Override
    public void onProgress(int arg0, String arg1) {

    }

    @Override
    public void onSuccess() {
        owner.activity.runOnUiThread(new SendSuccessRunnable(this, holder));
    }

}
