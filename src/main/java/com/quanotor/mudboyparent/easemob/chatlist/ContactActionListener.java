package com.quanotor.mudboyparent.easemob.chatlist;

/**
 * In this package, action 0 comes from avatar taps and action 1 comes from
 * ContactAdapterClickListener.
 */
public interface ContactActionListener {
    /**
     * 单击事件回调
     */
    public void onItemAction(final int action, final String username);
}
