/*
 * Holds a single theme resource identifier as a compile-time int constant.
 */
package app.theme;

public final class ThemeIds {
    public static final int themeId = 2132018254;
}
