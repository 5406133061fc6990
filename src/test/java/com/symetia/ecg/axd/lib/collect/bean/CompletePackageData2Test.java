package com.symetia.ecg.axd.lib.collect.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A 2.0 data frame as the recorder sends it: AA 58 seq 01 02 03, payload, XOR, CB. */
@RunWith(RobolectricTestRunner.class)
public class CompletePackageData2Test {

    @Test
    public void readsSequenceLeadBitsBatteryAndSamples() {
        CompletePackageData2 frame = new CompletePackageData2(frame(200, 0b101, 3));
        assertEquals(200, frame.getFrameSequence());
        // Bit 0 of the lead-off byte comes first: 0b101 gives 1, 0, 1, then zeros.
        assertArrayEquals(new int[]{1, 0, 1, 0, 0, 0, 0, 0}, frame.getLeadStatus());
        assertEquals(3, frame.getPower());
        short[][] leads = frame.getDataFromPackage();
        assertEquals(8, leads.length);
        for (int lead = 0; lead < 8; lead++) {
            for (int s = 0; s < 16; s++) {
                assertEquals(sample(lead, s), leads[lead][s]);
            }
        }
    }

    @Test
    public void derivesTwelveLeadsFromIAndII() {
        CompletePackageData2 frame = new CompletePackageData2(frame(0, 0, 4));
        short[][] leads = frame.get12LeadsDataFromSourceArray(frame.getDataFromPackage());
        assertEquals(12, leads.length);
        for (int s = 0; s < 16; s++) {
            int i = sample(0, s), ii = sample(1, s);
            assertEquals(i, leads[0][s]);
            assertEquals(ii, leads[1][s]);
            assertEquals(ii - i, leads[2][s]);
            // The int cast truncates toward zero, e.g. -0.5 × (100 + -300) = 100.
            assertEquals((int) (-0.5 * (i + ii)), leads[3][s]);
            assertEquals((int) (i - 0.5 * ii), leads[4][s]);
            assertEquals((int) (ii - 0.5 * i), leads[5][s]);
            for (int v = 0; v < 6; v++) {
                assertEquals(sample(2 + v, s), leads[6 + v][s]);
            }
        }
        // saved interleaved by sample, 12 leads, little-endian: sample 1 of III at bytes 28/29
        byte[] bytes = frame.get12LeadDataByteArray(leads);
        assertEquals(16 * 12 * 2, bytes.length);
        // Sample 1 starts at 1 × 12 × 2 = 24; lead III is index 2, so 24 + 4 = 28 is its low byte.
        assertEquals(leads[2][1], (short) ((bytes[28] & 0xFF) | (bytes[29] << 8)));
    }

    /** Lead I rises, lead II is negative, V1..V6 are offset by their index. */
    private static short sample(int lead, int s) {
        // Lead II falls from -300 by 7 per sample; lead 0 at s = 2 is 100 + 26 = 126.
        return (short) (lead == 1 ? -300 - 7 * s : (lead + 1) * 100 + 13 * s);
    }

    private static byte[] frame(int sequence, int leadOff, int battery) {
        // 266 = 8 header bytes + 16 samples × 8 leads × 2 bytes + XOR + end byte.
        byte[] frame = new byte[266];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x58;
        frame[2] = (byte) sequence;
        frame[3] = 0x01;
        frame[4] = 0x02;
        frame[5] = 0x03;
        frame[6] = (byte) leadOff;
        frame[7] = (byte) battery;
        int at = 8;
        for (int s = 0; s < 16; s++) {
            for (int lead = 0; lead < 8; lead++) {
                short v = sample(lead, s);
                // In the frame, samples are big-endian and grouped by sample, eight leads each.
                frame[at++] = (byte) (v >> 8);
                frame[at++] = (byte) v;
            }
        }
        // The check byte at 264 is the XOR of bytes 6 to 263: lead-off, battery and payload.
        for (int i = 6; i < 264; i++) {
            frame[264] ^= frame[i];
        }
        frame[265] = (byte) 0xCB;
        return frame;
    }
}
