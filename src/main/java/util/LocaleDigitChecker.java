package util;

public final class LocaleDigitChecker {
    /**
     * True when the locale's digit system is the given one (1 is Western digits).
     */
    public static boolean isSupported(int digitSystem, int system) {
        return digitSystem == system;
    }
}
