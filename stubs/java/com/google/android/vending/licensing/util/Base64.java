// Stand-in for the Play licensing library's Base64 helper (not served by a Maven registry): only
// the member the app calls, handing on to the JDK's encoder.
package com.google.android.vending.licensing.util;

public class Base64 {

    private Base64() {
    }

    /** Standard alphabet with padding, no line breaks. */
    public static String encode(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
