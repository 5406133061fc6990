/*
 * Checks genAppSign's lower-case hex MD5 on two inputs.
 */
package com.igoodstore.quicklibrary.comm.util.encryption;

import static org.junit.Assert.assertEquals;

import com.melmerio.person_comm_library.util.MD5Util;

import org.junit.Test;

/** The request signature's digest (person_comm_library MD5Util.genAppSign over this MD5Util). */
public class MD5UtilTest {

    @Test
    public void theSignDigestIsTheLowerCaseHexMd5OfTheUtf8Text() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.genAppSign("abc"));
        // Empty input still yields a full 32-digit digest, not empty text.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.genAppSign(""));
    }
}
