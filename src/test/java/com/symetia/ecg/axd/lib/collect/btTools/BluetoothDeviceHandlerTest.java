package com.symetia.ecg.axd.lib.collect.btTools;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The CRC the handler puts on each 128-byte firmware block and on the whole firmware file. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothDeviceHandlerTest {

    @Test
    public void crc16IsTheXmodemCrc() throws Exception {
        Method crc16 = BluetoothDeviceHandler.class.getDeclaredMethod("crc16", byte[].class, int.class, int.class);
        crc16.setAccessible(true);
        byte[] check = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0x31C3, crc16.invoke(null, check, 0, check.length));
        // a block is taken at its offset in the frame (bytes 3..130)
        byte[] block = new byte[133];
        for (int i = 0; i < block.length; i++) {
            block[i] = (byte) (i * 37);
        }
        byte[] part = Arrays.copyOfRange(block, 3, 131);
        assertEquals(crc16.invoke(null, part, 0, 128), crc16.invoke(null, block, 3, 128));
        assertEquals(0, crc16.invoke(null, new byte[0], 0, 0));
    }
}
