/*
 * Combines a password with a timestamp into one Base64 string for server requests.
 */
package com.lansano.wimini.sync;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class PasswordEncoder {

    /**
     * Encodes each part as Base64, joins them and encodes the result again. For password ab and
     * timestamp 1000, YWI= plus MTAwMA== gives the Base64 of YWI=MTAwMA==. Returns null if the
     * ascii charset is unsupported.
     */
    public static String encodePassword(String psw, long currentTimestamp) {
        String encodedPsw = null;
        try {
            String timestamp = String.valueOf(currentTimestamp);
            String timestamp64 = Base64.encodeToString(timestamp.getBytes("ascii"), Base64.NO_WRAP);
            psw = Base64.encodeToString(psw.getBytes("ascii"), Base64.NO_WRAP);
            encodedPsw = Base64.encodeToString((psw+timestamp64).getBytes("ascii"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedPsw;
    }

}
