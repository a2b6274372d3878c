/*
 * Implements Encryption as plain Base64 with Android's DEFAULT flags, so encrypt and decrypt just
 * encode and decode, and init and reset have nothing to prepare and report success.
 */
package com.zallavan.business.hawk;

import android.util.Base64;

class Base64Encryption implements Encryption {
    @Override
    public String encrypt(byte[] value) {
        return encodeBase64(value);
    }

    @Override
    public byte[] decrypt(String value) {
        return decodeBase64(value);
    }

    @Override
    public boolean init() {
        return true;
    }

    @Override
    public boolean reset() {
        return true;
    }

    String encodeBase64(byte[] input) {
        // Stays null if encoding throws, with only the message logged as a warning.
        String encoded = null;
        try {
            encoded = Base64.encodeToString(input, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.w(e.getMessage());
        }

        return encoded;
    }

    byte[] decodeBase64(String input) {
        byte[] decoded = null;
        try {
            // Malformed Base64 makes decode throw, which ends here as a logged warning and a null
            // return.
            decoded = Base64.decode(input, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.w(e.getMessage());
        }

        return decoded;
    }
}
