/*
 * Checks that BitUtils.shiftRight undoes shiftLeft in place over all 256 byte values, and the
 * exact rotation that one key gives.
 */
package com.melmerio.core.request.socket;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class BitUtilsTest {

    @Test
    public void shiftRightUndoesShiftLeftForEveryKey() {
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++) {
            all[i] = (byte) i;
        }
        // 0..16 covers every shift, 0, 8 and 16 included; a large and a negative key too
        int[] keys = new int[19];
        for (int k = 0; k <= 16; k++) {
            keys[k] = k;
        }
        keys[17] = 999999;
        keys[18] = -5;
        for (int key : keys) {
            // A fresh copy for each key, so one key's result does not feed into the next.
            byte[] data = all.clone();
            BitUtils.shiftLeft(data, key);
            BitUtils.shiftRight(data, key);
            assertArrayEquals("key " + key, all, data);
        }
    }

    @Test
    public void eachByteIsRotatedByTheKeysLowThreeBits() {
        byte[] data = {(byte) 0x81, 0x01};
        // Key 9 has low bits 1: 0x81 (1000 0001) rotates left to 0000 0011, and 0x01 becomes 0x02.
        BitUtils.shiftLeft(data, 9);
        assertEquals(0x03, data[0]);
        assertEquals(0x02, data[1]);
        // Key 3 rotates right: 0x03 becomes 0110 0000, that is 0x60, and 0x02 becomes 0x40.
        BitUtils.shiftRight(data, 3);
        assertEquals(0x60, data[0]);
        assertEquals(0x40, data[1]);
    }
}
