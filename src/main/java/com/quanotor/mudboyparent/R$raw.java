package com.quanotor.mudboyparent;

/**
 * Raw resource IDs, type byte 0x06, entries 0 and 1.
 */
public final class R$raw {
    public static final int hanzi = 0x7f060000;
    public static final int outgoing = 0x7f060001;
}
