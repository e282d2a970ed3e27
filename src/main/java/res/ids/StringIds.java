/*
 * Holds two integer identifiers as compile-time constants.
 */
package res.ids;

public final class StringIds {
    public static final int firstId = 2131166052;

    public static final int secondId = 2131166053;
}
