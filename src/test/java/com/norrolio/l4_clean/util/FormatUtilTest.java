/*
 * Checks FormatUtil's two helpers against fixed inputs: ID card numbers that pass or fail on
 * length, birth date or check code, and unix seconds at both edges of a month.
 */
package com.norrolio.l4_clean.util;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FormatUtilTest {

    /** An ID card number needs 18 characters, a real past birth date and the right check code. */
    @Test
    public void idCardFormat() {
        // The first 17 digits weigh to 167, and 167 % 11 = 2 picks X; the same digits ending in 1
        // fail below.
        assertTrue(FormatUtil.isIDCardFormat("11010519491231002X"));
        assertTrue(FormatUtil.isIDCardFormat("11010519491231002x"));
        assertTrue(FormatUtil.isIDCardFormat("440308199901011234"));
        assertFalse(FormatUtil.isIDCardFormat("110105194912310021"));
        // Month 13 and 30 February fail the non-lenient parse; 2999 parses but lies in the future.
        assertFalse(FormatUtil.isIDCardFormat("110105194913320027"));
        assertFalse(FormatUtil.isIDCardFormat("110105194902300020"));
        assertFalse(FormatUtil.isIDCardFormat("110105299912310020"));
        assertFalse(FormatUtil.isIDCardFormat("1101051949123100"));
        assertFalse(FormatUtil.isIDCardFormat("11010519491231002Y"));
        assertFalse(FormatUtil.isIDCardFormat(null));
    }

    /** A unix time in seconds shows as its local year and month. */
    @Test
    public void dateToYearAndMonth() {
        // Calendar uses the default time zone, as the formatter does; dividing by 1000 drops the
        // leftover milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.NOVEMBER, 30, 23, 59, 0);
        assertEquals("2026年11月", FormatUtil.formatDate2YM(String.valueOf(calendar.getTimeInMillis() / 1000)));
        calendar.set(2027, Calendar.JANUARY, 1, 0, 0, 0);
        assertEquals("2027年01月", FormatUtil.formatDate2YM(String.valueOf(calendar.getTimeInMillis() / 1000)));
    }
}
