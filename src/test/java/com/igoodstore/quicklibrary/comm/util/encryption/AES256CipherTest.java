/*
 * Round-trips a login name through SignUtil's encryption, which is built on AES256Cipher. The
 * encoded text must differ from the input, must be a single line, and must decode back both
 * through SignUtil and straight through AES256Cipher with the key.
 */
package com.igoodstore.quicklibrary.comm.util.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.melmerio.person_comm_library.util.SignUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user name and password encryption of the logins (SignUtil over AES256Cipher). */
@RunWith(RobolectricTestRunner.class)
public class AES256CipherTest {

    @Test
    public void encodedTextIsOneBase64LineThatDecodesBack() throws Exception {
        // Mixes ASCII and Chinese characters, so the round trip covers multi-byte text.
        String name = "u13800000001张三";
        String encoded = SignUtil.getUsername(name);

        assertNotEquals(name, encoded);
        // A line break inside the text would break it as a single request value.
        assertFalse(encoded.contains("\n"));
        assertEquals(name, SignUtil.getAESDecodeString(encoded));
        // Decoding with the cipher directly must agree with SignUtil, which shows SignUtil uses
        // that same key.
        assertEquals(name, AES256Cipher.AES_Decode(encoded, "YOUR_AES_KEY"));
    }
}
