package com.galtevio.session;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionCreationListener;

/**
 * Hears each new XMPP connection. Jingle needs nothing of a connection before a session sends on
 * it, so it does nothing.
 */
final class JingleConnectionListener implements ConnectionCreationListener {

    @Override
    public void connectionCreated(Connection connection) {
    }
}
