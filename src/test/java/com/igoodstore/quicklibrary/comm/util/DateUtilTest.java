package com.igoodstore.quicklibrary.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The date texts the screens compare and show. */
public class DateUtilTest {

    @Test
    public void aChosenDayIsShownInTheServersDateFormat() {
        // StarCmDocActivity: the day picked as "yyyy年MM月dd日" is shown as yyyy-MM-dd
        assertEquals("2018-05-03", DateUtil.formatDate(DateUtil.parseDate("2018年05月03日", "yyyy年MM月dd日")));
        assertNull(DateUtil.parseDate("05/03", "yyyy年MM月dd日"));
        assertEquals("", DateUtil.formatDate(null));
    }

    @Test
    public void countdownTextShowsHoursOnlyWhenThereAreAny() {
        // RefundRecordAdapter's remaining time
        assertEquals("01:02:03", DateUtil.formatTime(3723000L));
        assertEquals("00:59", DateUtil.formatTime(59999L));
        assertEquals("00:00", DateUtil.formatTime(-5L));
    }
}
