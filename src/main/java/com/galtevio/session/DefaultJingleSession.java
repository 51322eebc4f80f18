package com.galtevio.session;

import org.jivesoftware.smack.Connection;

/**
 * A Jingle session between this user and a peer, on one XMPP connection.
 */
public class DefaultJingleSession {
    String myJid;
    String peerJid;
    String sessionId;
    Connection connection;
}
