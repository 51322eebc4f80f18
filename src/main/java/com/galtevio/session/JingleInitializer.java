/*
 * Registers, only on the first call, an IQ provider for jingle elements in the urn:xmpp:jingle:1
 * namespace and a listener for each new connection.
 */
package com.galtevio.session;

import d.a.a.a.a.a.a.a.a.n;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.provider.ProviderManager;

public class JingleInitializer {
    private static boolean registered = false;

    public static final synchronized void registerProviders() {
        // The synchronized static flag turns every later call into a no-op, so the provider and
        // listener are never added twice.
        if(!registered) {
            registered = true;
            ProviderManager.getInstance().addIQProvider("jingle", "urn:xmpp:jingle:1", new n());
            Connection.addConnectionCreationListener(new JingleConnectionListener());
        }

    }
}
