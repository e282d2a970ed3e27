/*
 * Holds three integer identifiers as compile-time constants.
 */
package res.ids;

public final class LayoutIds {
    public static final int primaryId = 2130968623;

    public static final int secondaryId = 2130969204;

    public static final int tertiaryId = 2130969467;
}
