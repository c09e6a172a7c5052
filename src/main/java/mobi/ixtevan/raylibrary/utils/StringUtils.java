/*
 * Small string helpers with no shared state: initials from two names, title-casing words split by
 * spaces, adding a trailing star, and building a random lowercase string.
 */
package mobi.ixtevan.raylibrary.utils;

import android.text.TextUtils;

import java.util.Random;

public class StringUtils
{
    /**
     * Uses the first character of each non-empty name, upper-cased, for example ("first", "last")
     * gives "FL" and (null, "last") gives "L"; returns null when both are null or empty.
     */
    public static String getInitials(String fname, String lname) {
        if(fname != null && lname != null && !fname.isEmpty() && !lname.isEmpty()) {
            return String.valueOf(fname.charAt(0)).toUpperCase() + String.valueOf(lname.charAt(0)).toUpperCase();
        } else if(fname != null && !fname.isEmpty()) {
            return String.valueOf(fname.charAt(0)).toUpperCase();
        } else if(lname != null && !lname.isEmpty()) {
            return String.valueOf(lname.charAt(0)).toUpperCase();
        }
        return null;
    }

    /**
     *
     * @param text
     *      string to capitalize words first letters after white space
     */
    public static String capitalizeFirstLetterInWords(String text) {
        // Null and "" are returned unchanged.
        if(TextUtils.isEmpty(text)) return text;

        String str = text.toLowerCase();
        char[] arr = str.toCharArray();

        for (int i = 0; i < str.length(); i++) {
            // Only a space counts as a word break, so letters after tabs or newlines stay
            // lowercase; when i is 0 and arr[0] is a space, the left test fails and the right one
            // stops at arr[i] != ' ', so arr[i-1] is never read.
            if((i == 0 && arr[i] != ' ') || (arr[i] != ' ' && arr[i-1] == ' '))
            {
                char c = arr[i];
                if(c >= 'a' && c <= 'z') {
                    // Subtracting 32 moves an ASCII lowercase letter to its uppercase form, for
                    // example 'w' to 'W', turning "hELLO wORLD" into "Hello World".
                    arr[i] = (char) (c - 32);
                }
            }
        }
        return new String(arr);
    }

    /**
     *
     * @param text
     *      string to append star
     */
    public static String appendRequiredStar(String text) {
        if (text != null && !text.isEmpty()) {
            return text + "*";
        }
        // Null or empty input gives "" rather than null.
        return "";
    }

    /**
     * A size of 0 gives ""; a negative size makes the StringBuilder constructor throw.
     */
    public static String getRandomString(final int sizeOfRandomString) {
        final Random random = new Random();
        final StringBuilder sb = new StringBuilder(sizeOfRandomString);
        final String letters = "abcdefghijklmnopqrstuvwxyz";
        for (int i=0;i<sizeOfRandomString;++i)
            sb.append(letters.charAt(random.nextInt(letters.length())));

        return sb.toString();
    }
}
