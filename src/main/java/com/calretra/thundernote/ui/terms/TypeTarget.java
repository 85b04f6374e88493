/*
 * Int codes sent as "TYPE_KEY" to choose which page TermsActivity loads.
 */
package com.calretra.thundernote.ui.terms;

public class TypeTarget {
    public final static int TERMS = 0;
    public final static int PRIVACITY = 1;
    public final static int COPYRIGHT = 2;
    public final static int WEBSITE = 3;
}
