/*
 * Checks that a PacketSendTask sends its packet through the session's connection, and that with a
 * plain connection it logs instead of sending. session() builds the session by setting its own
 * address, the peer address, the session id and the connection directly. The first test catches
 * outgoing packets by overriding sendPacket in an anonymous XMPPConnection.
 */
package com.galtevio.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import d.a.a.a.a.a.a.a.a.n;
import d.a.a.a.a.a.a.a.a.u;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.provider.ProviderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PacketSendTaskTest {
	@Test
	public void jinglePacketGoesToThePeerOnceProvidersAreRegistered() {
		// Providers are registered before anything is sent. The assertion checks that the IQ
		// provider for element jingle in that namespace is an instance of n.
		JingleInitializer.registerProviders();
		assertTrue(ProviderManager.getInstance().getIQProvider("jingle", "urn:xmpp:jingle:1") instanceof n);
		List<Packet> sent = new ArrayList<>();
		DefaultJingleSession session = session(new XMPPConnection("kindergarten.example") {
			@Override
			public void sendPacket(Packet packet) {
				sent.add(packet);
			}
		});
		// The test reads only the first captured packet: its recipient must be the peer, and its
		// XML must carry the session id as sid.
		new PacketSendTask(session, new u()).run();
		assertEquals("teacher@kindergarten.example/phone", sent.get(0).getTo());
		assertTrue(sent.get(0).toXML().contains("sid=\"call-1\""));
	}

	@Test
	public void packetWithoutConnectionIsDroppedAndLogged() {
		// This connection has no override and is never connected, and the test expects the session
		// to log "no connection!" under its tag.
		new PacketSendTask(session(new XMPPConnection("kindergarten.example")), new u()).run();
		assertTrue(ShadowLog.getLogsForTag("DefaultJingleSession").stream().anyMatch(l -> l.msg.equals("no connection!")));
	}

	private static DefaultJingleSession session(XMPPConnection connection) {
		DefaultJingleSession session = new DefaultJingleSession();
		session.myJid = "parent@kindergarten.example/phone";
		session.peerJid = "teacher@kindergarten.example/phone";
		session.sessionId = "call-1";
		session.connection = connection;
		return session;
	}
}
