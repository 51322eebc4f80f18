/*
 * Stand-in for the chat SDK's shrunk Jingle classes: the Jingle IQ, a set from one full JID to
 * another that holds <jingle xmlns="urn:xmpp:jingle:1" sid="..."/>.
 */
package d.a.a.a.a.a.a.a.a;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class o extends IQ {
    private final String sid;

    private o(String sid) {
        this.sid = sid;
        setType(IQ.Type.SET);
    }

    public static o a(String from, String to, String sid, u payload, Object extra) {
        o packet = new o(sid);
        packet.setFrom(from);
        packet.setTo(to);
        return packet;
    }

    @Override
    public String getChildElementXML() {
        return "<jingle xmlns=\"urn:xmpp:jingle:1\" sid=\"" + StringUtils.escapeForXML(sid) + "\"/>";
    }
}
