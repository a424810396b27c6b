package com.norrolio.l4_clean.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * A mainland resident ID card number: 17 digits, the eighth to fifteenth a valid birth date,
     * then the check code (ISO 7064 MOD 11-2; a lower-case x is accepted).
     */
    public static boolean isIDCardFormat(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            if (format.parse(id.substring(6, 14)).after(new Date())) {
                return false;
            }
        } catch (java.text.ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Formats a unix time in seconds as its year and month, e.g. "2026年11月".
     */
    public static String formatDate2YM(String dateline) {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date(Long.parseLong(dateline) * 1000));
    }
}
