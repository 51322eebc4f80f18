package com.quanotor.mudboyparent;

public final class R$xml {
    /**
     * ID of the XML resource named healty_manager_table, kept as spelled.
     */
    public static final int healty_manager_table = 2131034112;
}
