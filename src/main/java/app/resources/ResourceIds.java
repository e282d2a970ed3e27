/*
 * Pairs five arrays of resource ids with int constants that index into them, all set once in the
 * static block. Each index constant must stay below the length of the array its name points to, or
 * a lookup by it goes out of bounds.
 */
package app.resources;

// Styleable attribute arrays and the indexes of their entries.
public final class ResourceIds {
    public static final int[] ID_ATTRS;
    /**
     * Set to 2 below; together with LABEL_ATTRS_LABEL 0 and LABEL_ATTRS_ID 1 it covers all three
     * LABEL_ATTRS entries.
     */
    public static final int LABEL_ATTRS_INDEX_2;
    /**
     * ID_ATTRS_ID and INDEX_1 to INDEX_10 run from 0 to 10, one per entry of the eleven-entry
     * ID_ATTRS.
     */
    public static final int ID_ATTRS_ID;
    public static final int ID_ATTRS_INDEX_1;
    public static final int ID_ATTRS_INDEX_2;
    public static final int ID_ATTRS_INDEX_3;
    public static final int ID_ATTRS_INDEX_4;
    public static final int ID_ATTRS_INDEX_5;
    public static final int ID_ATTRS_INDEX_6;
    public static final int ID_ATTRS_INDEX_7;
    public static final int ID_ATTRS_INDEX_8;
    public static final int ID_ATTRS_INDEX_9;
    public static final int ID_ATTRS_INDEX_10;
    public static final int[] NAME_ATTRS;
    /**
     * NAME_ATTRS_NAME 0 and INDEX_1 to INDEX_3 cover the four NAME_ATTRS entries.
     */
    public static final int NAME_ATTRS_NAME;
    public static final int NAME_ATTRS_INDEX_1;
    public static final int NAME_ATTRS_INDEX_2;
    public static final int NAME_ATTRS_INDEX_3;
    public static final int[] AUTO_VERIFY_ATTRS;
    /**
     * Only positions 1 to 3 of the four AUTO_VERIFY_ATTRS entries get a constant; position 0 has
     * none.
     */
    public static final int AUTO_VERIFY_ATTRS_INDEX_1;
    public static final int AUTO_VERIFY_ATTRS_INDEX_2;
    public static final int AUTO_VERIFY_ATTRS_INDEX_3;
    public static final int[] SINGLE_ATTRS;
    public static final int SINGLE_ATTRS_INDEX_0;
    public static final int[] LABEL_ATTRS;
    public static final int LABEL_ATTRS_LABEL;
    public static final int LABEL_ATTRS_ID;

    static {
        LABEL_ATTRS_INDEX_2 = 2;
        ID_ATTRS_ID = 0;
        ID_ATTRS_INDEX_1 = 1;
        ID_ATTRS_INDEX_2 = 2;
        ID_ATTRS_INDEX_3 = 3;
        ID_ATTRS_INDEX_4 = 4;
        ID_ATTRS_INDEX_5 = 5;
        ID_ATTRS_INDEX_6 = 6;
        ID_ATTRS_INDEX_7 = 7;
        ID_ATTRS_INDEX_8 = 8;
        ID_ATTRS_INDEX_9 = 9;
        ID_ATTRS_INDEX_10 = 10;

        NAME_ATTRS_NAME = 0;
        NAME_ATTRS_INDEX_1 = 1;
        NAME_ATTRS_INDEX_2 = 2;
        NAME_ATTRS_INDEX_3 = 3;

        AUTO_VERIFY_ATTRS_INDEX_1 = 1;
        AUTO_VERIFY_ATTRS_INDEX_2 = 2;
        AUTO_VERIFY_ATTRS_INDEX_3 = 3;

        SINGLE_ATTRS_INDEX_0 = 0;

        LABEL_ATTRS_LABEL = 0;
        LABEL_ATTRS_ID = 1;

        // The index constants count on this order: moving an entry changes which id its index
        // picks, so arrays and constants must change together.
        ID_ATTRS = new int[]{
                16842960,
                2130968936,
                2130968987,
                2130968995,
                2130969214,
                2130969512,
                2130969513,
                2130969514,
                2130969515,
                2130969516,
                2130969553
        };

        NAME_ATTRS = new int[]{
                16842755,
                16843245,
                2130968634,
                2130969469
        };

        AUTO_VERIFY_ATTRS = new int[]{
                16844014,
                2130968578,
                2130969392,
                2130969842
        };

        // One entry, reached by SINGLE_ATTRS_INDEX_0.
        SINGLE_ATTRS = new int[]{
                2130969622
        };

        LABEL_ATTRS = new int[]{
                16842753,
                16842960,
                2130969561
        };
    }
}
