package com.symetia.ecg.axd.lib.collect.btTools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CollectController.checkVersion: does the device's version reply (in hex) allow a holter recording? */
@RunWith(RobolectricTestRunner.class)
public class CollectControllerTest {

    @Test
    public void holterNeedsAVersionReplyOfAtLeast3() {
        // AA 55 86 06 80, payload 01 00 00 00 <major> <minor>, XOR, CB
        assertTrue(CollectController.checkVersion("aa55860680010000000300" + "02cb"));
        assertTrue(CollectController.checkVersion("aa55860680010000000401" + "04cb"));
        assertFalse(CollectController.checkVersion("aa55860680010000000200" + "03cb"));
        // the reply may follow other bytes, e.g. a status reply
        assertTrue(CollectController.checkVersion("aa558c028e0400" + "04cb" + "aa55860680010000000300" + "02cb"));
    }

    @Test
    public void noReplyOrACutOrOtherFrameIsNotEnough() {
        assertFalse(CollectController.checkVersion(null));
        assertFalse(CollectController.checkVersion(""));
        assertFalse(CollectController.checkVersion("aa558606800100000003"));
        assertFalse(CollectController.checkVersion("aa558c028e04000000030004cb"));
        // a version byte of 0x80 or more reads as negative
        assertFalse(CollectController.checkVersion("aa55860680010000008000" + "81cb"));
    }
}
