package com.quanotor.mudboyparent.easemob.chatlist;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.easemob.chat.EMMessage;
import com.quanotor.mudboyparent.easemob.activity.ChatActivity;

/**
 * 消息刷新Handler
 *
 */
final class ChatMessageHandler extends Handler {
    
    final ChatAdapter owner;
    
    ChatMessageHandler(final ChatAdapter owner){
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Message codes: 0 reloads the message snapshot and redraws, 1 scrolls to the last
        // message, and 2 selects the row given in arg1.
        switch (msg.what) {
            // 重新加载消息
            case 0:
                // messages is an array copy, so later conversation changes appear only after
                // another code 0.
                owner.messages = owner.conversation.getAllMessages().toArray(
                        new EMMessage[owner.conversation.getAllMessages().size()]);
                for (int i = 0; i < owner.messages.length; i++) {
                    @SuppressWarnings("unused")
                    EMMessage cur = owner.conversation.getMessage(i);
                }
                owner.notifyDataSetChanged();
                break;
            // 滚动到最后一条
            case 1:
                if(owner.activity instanceof ChatActivity){
                    ListView messageList = ((ChatActivity)owner.activity).getListView();
                    // An empty list is skipped so that setSelection never receives -1.
                    if(owner.messages.length > 0){
                        messageList.setSelection(owner.messages.length - 1);
                    }
                }
                break;
            // 选中指定位置
            case 2:
                int position = msg.arg1;
                // Selection applies only when the adapter's activity is a ChatActivity.
                if(owner.activity instanceof ChatActivity){
                    ListView listView = ((ChatActivity)owner.activity).getListView();
                    listView.setSelection(position);
                }
                
                break;
            default:
                break;
        }
    }
}
