/*
 * Stand-in for the chat SDK's shrunk Jingle classes: reads an incoming <jingle/> element into the
 * Jingle IQ (its session id).
 */
package d.a.a.a.a.a.a.a.a;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class n implements IQProvider {

    @Override
    public IQ parseIQ(XmlPullParser parser) throws Exception {
        String sid = parser.getAttributeValue("", "sid");
        while (parser.getEventType() != XmlPullParser.END_TAG || !"jingle".equals(parser.getName())) {
            parser.next();
        }
        return o.a(null, null, sid, new u(), null);
    }
}
