/*
 * Static checks for form input strings, each returning true or false instead of throwing. The
 * mobile, ID card and flag checks accept null or empty input as valid, while the date, code,
 * length and sex checks reject it.
 */
package com.symetia.ecg.axd.lib.collect.otherTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//参数校验
public class Validator {
    public static boolean isValidDate(String date) {
        boolean dateToVerity = date != null;
        if (dateToVerity) {
            // Non-lenient parsing rejects impossible dates such as "2021-02-30" instead of rolling
            // them into March.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                formatter.setLenient(false);
                formatter.parse(date);
                dateToVerity = true;
            } catch (ParseException e) {
                dateToVerity = false;
            }
        }
        return dateToVerity;
    }

    public static boolean isAlphanumericCode(String target) {
        // The length check runs before the regex: "ab_12" passes, and "a b" fails on the space.
        return target != null && target.length() != 0 && target.length() <= 20 ? matchesPattern("^[a-zA-Z0-9_+=-]{1,20}$", target) : false;
    }

    public static boolean isValidLength(String target) {
        return target != null && target.length() != 0 && target.length() <= 20;
    }

    public static boolean isValidSex(String target) {
        boolean result = false;
        if (target != null) {
            try {
                // parseInt accepts "01" as 1, which is valid, but rejects " 1" because of its
                // space, leaving the result false.
                int iTarget = Integer.parseInt(target);
                result = iTarget == 1 || iTarget == 2;
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    public static boolean isValidMobile(String target) {
        // Only the character count is checked, so any 11 characters pass.
        return target == null || (target != null && target.length() == 0) || target.length() == 11;
    }

    public static boolean isValidFlag(String target) {
        boolean result = true;
        if (target != null && target.length() != 0) {
            result = false;
            try {
                int iTarget = Integer.parseInt(target);
                // A non-empty value must parse to -1, 0 or 1; "+1" parses and passes.
                result = iTarget == -1 || iTarget == 0 || iTarget == 1;
            } catch (NumberFormatException e) {

            }
        }
        return result;
    }

    public static boolean isValidIdCard(String target) {
        boolean result = target == null ||
                (target != null && target.length() == 0) || target.length() == 15 || target.length() == 18;
        return result;
    }

    private static boolean matchesPattern(String pattern, String target) {
        Pattern patternToMatch = Pattern.compile(pattern);
        Matcher matcher = patternToMatch.matcher(target);
        return matcher.matches();
    }
}
