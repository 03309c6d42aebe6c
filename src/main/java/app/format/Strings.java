/*
 * Joins two strings, first then second; neither may be null.
 */
package app.format;

public final class Strings {
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
