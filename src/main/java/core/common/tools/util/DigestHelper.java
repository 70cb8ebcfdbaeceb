/*
 * Turns text and a key into a hex HMAC string; both are taken as UTF-8 bytes.
 */
package core.common.tools.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keyed digests.
 */
public class DigestHelper {
    /**
     * HMAC-SHA256 of the text under the key, in lower-case hex.
     */
    public static String encrypt(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads each byte to two digits as unsigned hex, so a 32-byte digest always
                // gives 64 characters; byte -1, for example, becomes ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
