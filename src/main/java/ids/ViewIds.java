/*
 * Holds three fixed int ids, assigned once in the static initializer.
 */
package ids;

public final class ViewIds {
    public static final int idFirst;
    public static final int idSecond;
    public static final int idThird;
    static {
        idFirst = 2131362252;
        idSecond = 2131362836;
        idThird = 2131363458;
    }
}
