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
    public void onError(int code, String message) {
        // Both outcomes are posted to the UI thread because the runnables touch views. Progress
        // updates are ignored.
        owner.activity.runOnUiThread(new SendErrorRunnable(this,holder));
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onSuccess() {
        owner.activity.runOnUiThread(new SendSuccessRunnable(this, holder));
    }

}
