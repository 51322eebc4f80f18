/*
 * A Runnable that builds a Packet with o.a from the session's own JID, peer JID, session id and
 * the held payload, then sends it on the session's connection.
 */
package com.galtevio.session;

import com.easemob.util.EMLog;

import d.a.a.a.a.a.a.a.a.o;
import d.a.a.a.a.a.a.a.a.u;

import org.jivesoftware.smack.packet.Packet;

final class PacketSendTask implements Runnable {
    private final u packet;
    final DefaultJingleSession session;

    PacketSendTask(DefaultJingleSession session, u packet) {
        this.session = session;
        this.packet = packet;
    }

    @Override
    public final void run() {
        try {
            Packet jinglePacket = o.a(this.session.myJid, this.session.peerJid, this.session.sessionId, this.packet, null);
            this.session.connection.sendPacket(jinglePacket);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            EMLog.e("DefaultJingleSession", "no connection!");
        }

    }
}
