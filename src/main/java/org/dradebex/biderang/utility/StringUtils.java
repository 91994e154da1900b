/*
 * Joins text count times; a count of zero or less gives an empty string.
 */
package org.dradebex.biderang.utility;

public class StringUtils {
    public static String repeat(String text, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(text);
        }
        return builder.toString();
    }
}
