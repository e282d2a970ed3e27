/*
 * Builds, once per class load, a set of integer tables: each STYLEABLE_n array holds a strictly
 * ascending list of large int values, and each STYLEABLE_n_INDEX_k field holds a position k inside
 * array n. Nothing is computed; the static initializer fills every blank final field with a
 * literal, and no assignment reads another field. Index fields are meant to be paired only with
 * the array whose number they carry, because one value can sit at different positions in different
 * arrays. Some arrays have no index fields, and some index runs skip positions, so a missing name
 * does not mean a missing element.
 */
package app.resources2;

/**
 * Styleable attribute arrays, each followed by the positions of single attributes within it.
 */
public final class ResourceIds {
    /**
     * Declared without an initializer, so the static block must assign it exactly once or the
     * class will not compile. final fixes only the reference: the elements stay writable, and a
     * write to one would be seen by every other reader of this shared array. Its 29 values rise
     * strictly, as in every array here, and it has no named positions.
     */
    public static final int[] STYLEABLE_1;
    public static final int[] STYLEABLE_2;
    public static final int[] STYLEABLE_3;
    /**
     * Assigned a zero-length array rather than null, so a length check or a loop over it is
     * harmless and does nothing. Any index read on it, including 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_4;
    public static final int[] STYLEABLE_5;
    public static final int[] STYLEABLE_6;
    public static final int[] STYLEABLE_7;
    public static final int[] STYLEABLE_8;
    public static final int[] STYLEABLE_9;
    public static final int[] STYLEABLE_10;
    public static final int[] STYLEABLE_11;
    /**
     * Because these index fields get their values in the static block and not in the declaration,
     * they are not compile-time constants. A caller reads them at run time, which first triggers
     * initialization of this class, and they cannot serve as case labels in a switch. The eight
     * fields cover positions 0 to 7 of an eight-element array, so each element has a name.
     */
    public static final int STYLEABLE_11_INDEX_0;
    public static final int STYLEABLE_11_INDEX_1;
    public static final int STYLEABLE_11_INDEX_2;
    public static final int STYLEABLE_11_INDEX_3;
    public static final int STYLEABLE_11_INDEX_4;
    public static final int STYLEABLE_11_INDEX_5;
    public static final int STYLEABLE_11_INDEX_6;
    public static final int STYLEABLE_11_INDEX_7;
    /**
     * No index fields follow this array or several others, such as 1, 18 and 35. Code that reads
     * their elements must supply its own positions, and those numbers would no longer match if a
     * value were inserted ahead of them.
     */
    public static final int[] STYLEABLE_12;
    public static final int[] STYLEABLE_13;
    /**
     * Positions 0 to 2 cover all three elements, so reading STYLEABLE_13 at STYLEABLE_13_INDEX_2
     * yields the last value, 2130969286.
     */
    public static final int STYLEABLE_13_INDEX_0;
    public static final int STYLEABLE_13_INDEX_1;
    public static final int STYLEABLE_13_INDEX_2;
    public static final int[] STYLEABLE_14;
    public static final int[] STYLEABLE_15;
    public static final int[] STYLEABLE_16;
    public static final int[] STYLEABLE_17;
    public static final int[] STYLEABLE_18;
    public static final int[] STYLEABLE_19;
    /**
     * Twelve contiguous positions, 0 to 11, for a twelve-element array. Every index field in this
     * class equals the number in its own name, for example STYLEABLE_19_INDEX_9 holds 9, so the
     * name alone tells the slot.
     */
    public static final int STYLEABLE_19_INDEX_0;
    public static final int STYLEABLE_19_INDEX_1;
    public static final int STYLEABLE_19_INDEX_2;
    public static final int STYLEABLE_19_INDEX_3;
    public static final int STYLEABLE_19_INDEX_4;
    public static final int STYLEABLE_19_INDEX_5;
    public static final int STYLEABLE_19_INDEX_6;
    public static final int STYLEABLE_19_INDEX_7;
    public static final int STYLEABLE_19_INDEX_8;
    public static final int STYLEABLE_19_INDEX_9;
    public static final int STYLEABLE_19_INDEX_10;
    public static final int STYLEABLE_19_INDEX_11;
    public static final int[] STYLEABLE_20;
    public static final int[] STYLEABLE_21;
    public static final int[] STYLEABLE_22;
    /**
     * With STYLEABLE_22 set to {16843072, 2130969173}, position 0 yields 16843072 and position 1
     * yields 2130969173; one value from each of the two bands of magnitude that the arrays mix.
     */
    public static final int STYLEABLE_22_INDEX_0;
    public static final int STYLEABLE_22_INDEX_1;
    public static final int[] STYLEABLE_23;
    /**
     * Twenty-one names for a twenty-two-element array: positions 0 to 20 exist, but the last slot,
     * 21, which holds 2130969582, has no field. Position 20 yields 2130969579.
     */
    public static final int STYLEABLE_23_INDEX_0;
    public static final int STYLEABLE_23_INDEX_1;
    public static final int STYLEABLE_23_INDEX_2;
    public static final int STYLEABLE_23_INDEX_3;
    public static final int STYLEABLE_23_INDEX_4;
    public static final int STYLEABLE_23_INDEX_5;
    public static final int STYLEABLE_23_INDEX_6;
    public static final int STYLEABLE_23_INDEX_7;
    public static final int STYLEABLE_23_INDEX_8;
    public static final int STYLEABLE_23_INDEX_9;
    public static final int STYLEABLE_23_INDEX_10;
    public static final int STYLEABLE_23_INDEX_11;
    public static final int STYLEABLE_23_INDEX_12;
    public static final int STYLEABLE_23_INDEX_13;
    public static final int STYLEABLE_23_INDEX_14;
    public static final int STYLEABLE_23_INDEX_15;
    public static final int STYLEABLE_23_INDEX_16;
    public static final int STYLEABLE_23_INDEX_17;
    public static final int STYLEABLE_23_INDEX_18;
    public static final int STYLEABLE_23_INDEX_19;
    public static final int STYLEABLE_23_INDEX_20;
    /**
     * A one-element array with no index field; its single value sits at position 0.
     */
    public static final int[] STYLEABLE_24;
    public static final int[] STYLEABLE_25;
    /**
     * The only named position of a thirteen-element array. Tracing STYLEABLE_25 gives 16843071,
     * 16843072, 2130968725 and then 2130968726 at position 3, which is what this field selects.
     */
    public static final int STYLEABLE_25_INDEX_3;
    public static final int[] STYLEABLE_26;
    /**
     * Forty-one names for a forty-two-element array. The run is contiguous from 0 to 37, then
     * skips 38 and resumes at 39, so position 38, holding 2130969582, has no field of its own.
     */
    public static final int STYLEABLE_26_INDEX_0;
    public static final int STYLEABLE_26_INDEX_1;
    public static final int STYLEABLE_26_INDEX_2;
    public static final int STYLEABLE_26_INDEX_3;
    public static final int STYLEABLE_26_INDEX_4;
    public static final int STYLEABLE_26_INDEX_5;
    public static final int STYLEABLE_26_INDEX_6;
    public static final int STYLEABLE_26_INDEX_7;
    public static final int STYLEABLE_26_INDEX_8;
    public static final int STYLEABLE_26_INDEX_9;
    public static final int STYLEABLE_26_INDEX_10;
    public static final int STYLEABLE_26_INDEX_11;
    public static final int STYLEABLE_26_INDEX_12;
    public static final int STYLEABLE_26_INDEX_13;
    public static final int STYLEABLE_26_INDEX_14;
    public static final int STYLEABLE_26_INDEX_15;
    public static final int STYLEABLE_26_INDEX_16;
    public static final int STYLEABLE_26_INDEX_17;
    public static final int STYLEABLE_26_INDEX_18;
    public static final int STYLEABLE_26_INDEX_19;
    public static final int STYLEABLE_26_INDEX_20;
    public static final int STYLEABLE_26_INDEX_21;
    public static final int STYLEABLE_26_INDEX_22;
    public static final int STYLEABLE_26_INDEX_23;
    public static final int STYLEABLE_26_INDEX_24;
    public static final int STYLEABLE_26_INDEX_25;
    public static final int STYLEABLE_26_INDEX_26;
    public static final int STYLEABLE_26_INDEX_27;
    public static final int STYLEABLE_26_INDEX_28;
    public static final int STYLEABLE_26_INDEX_29;
    public static final int STYLEABLE_26_INDEX_30;
    public static final int STYLEABLE_26_INDEX_31;
    public static final int STYLEABLE_26_INDEX_32;
    public static final int STYLEABLE_26_INDEX_33;
    public static final int STYLEABLE_26_INDEX_34;
    public static final int STYLEABLE_26_INDEX_35;
    public static final int STYLEABLE_26_INDEX_36;
    public static final int STYLEABLE_26_INDEX_37;
    /**
     * First name after the gap at 38. Position 39 yields 2130969589, position 41 the last value,
     * 2130969762.
     */
    public static final int STYLEABLE_26_INDEX_39;
    public static final int STYLEABLE_26_INDEX_40;
    public static final int STYLEABLE_26_INDEX_41;
    public static final int[] STYLEABLE_27;
    /**
     * Positions 0 to 6 name all seven elements. Position 4 yields 2130969576, which appears again
     * in STYLEABLE_72 but at position 1, so the two arrays' index fields are not interchangeable.
     */
    public static final int STYLEABLE_27_INDEX_0;
    public static final int STYLEABLE_27_INDEX_1;
    public static final int STYLEABLE_27_INDEX_2;
    public static final int STYLEABLE_27_INDEX_3;
    public static final int STYLEABLE_27_INDEX_4;
    public static final int STYLEABLE_27_INDEX_5;
    public static final int STYLEABLE_27_INDEX_6;
    public static final int[] STYLEABLE_28;
    public static final int[] STYLEABLE_29;
    /**
     * Both elements are named: position 0 yields 2130968800, position 1 yields 2130968803.
     */
    public static final int STYLEABLE_29_INDEX_0;
    public static final int STYLEABLE_29_INDEX_1;
    public static final int[] STYLEABLE_30;
    /**
     * Names every element of the three-element array; position 1 yields 2130969370, the same
     * single value held by STYLEABLE_102.
     */
    public static final int STYLEABLE_30_INDEX_0;
    public static final int STYLEABLE_30_INDEX_1;
    public static final int STYLEABLE_30_INDEX_2;
    public static final int[] STYLEABLE_31;
    /**
     * Twenty-three names for twenty-three elements, positions 0 to 22 with no gap. As an example,
     * position 18 yields 2130969788, a value also present in STYLEABLE_1 and STYLEABLE_127 at
     * other positions.
     */
    public static final int STYLEABLE_31_INDEX_0;
    public static final int STYLEABLE_31_INDEX_1;
    public static final int STYLEABLE_31_INDEX_2;
    public static final int STYLEABLE_31_INDEX_3;
    public static final int STYLEABLE_31_INDEX_4;
    public static final int STYLEABLE_31_INDEX_5;
    public static final int STYLEABLE_31_INDEX_6;
    public static final int STYLEABLE_31_INDEX_7;
    public static final int STYLEABLE_31_INDEX_8;
    public static final int STYLEABLE_31_INDEX_9;
    public static final int STYLEABLE_31_INDEX_10;
    public static final int STYLEABLE_31_INDEX_11;
    public static final int STYLEABLE_31_INDEX_12;
    public static final int STYLEABLE_31_INDEX_13;
    public static final int STYLEABLE_31_INDEX_14;
    public static final int STYLEABLE_31_INDEX_15;
    public static final int STYLEABLE_31_INDEX_16;
    public static final int STYLEABLE_31_INDEX_17;
    public static final int STYLEABLE_31_INDEX_18;
    public static final int STYLEABLE_31_INDEX_19;
    public static final int STYLEABLE_31_INDEX_20;
    public static final int STYLEABLE_31_INDEX_21;
    public static final int STYLEABLE_31_INDEX_22;
    public static final int[] STYLEABLE_32;
    /**
     * Both positions of the two-element array are named, yielding 2130969222 and 2130969223.
     */
    public static final int STYLEABLE_32_INDEX_0;
    public static final int STYLEABLE_32_INDEX_1;
    public static final int[] STYLEABLE_33;
    public static final int[] STYLEABLE_34;
    public static final int[] STYLEABLE_35;
    public static final int[] STYLEABLE_36;
    public static final int[] STYLEABLE_37;
    public static final int[] STYLEABLE_38;
    public static final int[] STYLEABLE_39;
    public static final int[] STYLEABLE_40;
    public static final int[] STYLEABLE_41;
    public static final int[] STYLEABLE_42;
    public static final int[] STYLEABLE_43;
    public static final int[] STYLEABLE_44;
    public static final int[] STYLEABLE_45;
    /**
     * Names both elements; position 0 yields 2130968670, the same value that forms the whole of
     * STYLEABLE_47.
     */
    public static final int STYLEABLE_45_INDEX_0;
    public static final int STYLEABLE_45_INDEX_1;
    public static final int[] STYLEABLE_46;
    /**
     * Seventeen elements but only fifteen names: positions 0 to 12, then 15 and 16. Positions 13
     * and 14 hold 2130969579 and 2130969582 and have no fields. Position 4 yields 2130968972,
     * which sits at position 3 in STYLEABLE_11 and at 1 in STYLEABLE_21, showing why a position is
     * only valid for its own array.
     */
    public static final int STYLEABLE_46_INDEX_0;
    public static final int STYLEABLE_46_INDEX_1;
    public static final int STYLEABLE_46_INDEX_2;
    public static final int STYLEABLE_46_INDEX_3;
    public static final int STYLEABLE_46_INDEX_4;
    public static final int STYLEABLE_46_INDEX_5;
    public static final int STYLEABLE_46_INDEX_6;
    public static final int STYLEABLE_46_INDEX_7;
    public static final int STYLEABLE_46_INDEX_8;
    public static final int STYLEABLE_46_INDEX_9;
    public static final int STYLEABLE_46_INDEX_10;
    public static final int STYLEABLE_46_INDEX_11;
    public static final int STYLEABLE_46_INDEX_12;
    /**
     * Resumes after the skipped positions 13 and 14; position 15 yields 2130969589 and 16 the last
     * value, 2130969843.
     */
    public static final int STYLEABLE_46_INDEX_15;
    public static final int STYLEABLE_46_INDEX_16;
    public static final int[] STYLEABLE_47;
    /**
     * The single element, 2130968670, is at position 0.
     */
    public static final int STYLEABLE_47_INDEX_0;
    public static final int[] STYLEABLE_48;
    /**
     * Position 0 yields 2130969191 and position 1 yields 2130969293.
     */
    public static final int STYLEABLE_48_INDEX_0;
    public static final int STYLEABLE_48_INDEX_1;
    public static final int[] STYLEABLE_49;
    public static final int[] STYLEABLE_50;
    public static final int[] STYLEABLE_51;
    /**
     * All three positions named; the two lower values come first because each array is ascending,
     * so position 2 yields the larger 2130969073.
     */
    public static final int STYLEABLE_51_INDEX_0;
    public static final int STYLEABLE_51_INDEX_1;
    public static final int STYLEABLE_51_INDEX_2;
    public static final int[] STYLEABLE_52;
    public static final int[] STYLEABLE_53;
    public static final int[] STYLEABLE_54;
    public static final int[] STYLEABLE_55;
    public static final int[] STYLEABLE_56;
    public static final int[] STYLEABLE_57;
    public static final int[] STYLEABLE_58;
    public static final int[] STYLEABLE_59;
    public static final int[] STYLEABLE_60;
    public static final int[] STYLEABLE_61;
    public static final int[] STYLEABLE_62;
    public static final int[] STYLEABLE_63;
    public static final int[] STYLEABLE_64;
    public static final int[] STYLEABLE_65;
    public static final int[] STYLEABLE_66;
    public static final int[] STYLEABLE_67;
    public static final int[] STYLEABLE_68;
    public static final int[] STYLEABLE_69;
    public static final int[] STYLEABLE_70;
    /**
     * Names every element; position 0 yields 16843296, and positions 1 and 2 yield 2130969594 and
     * 2130969595.
     */
    public static final int STYLEABLE_70_INDEX_0;
    public static final int STYLEABLE_70_INDEX_1;
    public static final int STYLEABLE_70_INDEX_2;
    public static final int[] STYLEABLE_71;
    /**
     * Twenty-one elements, nineteen names: 0 to 16 and then 19 and 20. The skipped positions 17
     * and 18 hold 2130969579 and 2130969582. Position 9 yields 2130968972, the same value named at
     * a different position in several other arrays.
     */
    public static final int STYLEABLE_71_INDEX_0;
    public static final int STYLEABLE_71_INDEX_1;
    public static final int STYLEABLE_71_INDEX_2;
    public static final int STYLEABLE_71_INDEX_3;
    public static final int STYLEABLE_71_INDEX_4;
    public static final int STYLEABLE_71_INDEX_5;
    public static final int STYLEABLE_71_INDEX_6;
    public static final int STYLEABLE_71_INDEX_7;
    public static final int STYLEABLE_71_INDEX_8;
    public static final int STYLEABLE_71_INDEX_9;
    public static final int STYLEABLE_71_INDEX_10;
    public static final int STYLEABLE_71_INDEX_11;
    public static final int STYLEABLE_71_INDEX_12;
    public static final int STYLEABLE_71_INDEX_13;
    public static final int STYLEABLE_71_INDEX_14;
    public static final int STYLEABLE_71_INDEX_15;
    public static final int STYLEABLE_71_INDEX_16;
    /**
     * Resumes after the gap; position 19 yields 2130969645 and 20 yields 2130969646.
     */
    public static final int STYLEABLE_71_INDEX_19;
    public static final int STYLEABLE_71_INDEX_20;
    public static final int[] STYLEABLE_72;
    public static final int STYLEABLE_72_INDEX_0;
    public static final int STYLEABLE_72_INDEX_1;
    public static final int STYLEABLE_72_INDEX_2;
    public static final int[] STYLEABLE_73;
    /**
     * The run starts at 1, not 0: position 0, holding 16843277, has no field. Position 1 yields
     * 2130968925.
     */
    public static final int STYLEABLE_73_INDEX_1;
    public static final int STYLEABLE_73_INDEX_2;
    public static final int STYLEABLE_73_INDEX_3;
    public static final int STYLEABLE_73_INDEX_4;
    /**
     * Position 5, holding 2130969468, is skipped, so the names jump from 4 to 6; position 6 yields
     * 2130969540 and 9 the last value, 2130969876.
     */
    public static final int STYLEABLE_73_INDEX_6;
    public static final int STYLEABLE_73_INDEX_7;
    public static final int STYLEABLE_73_INDEX_8;
    public static final int STYLEABLE_73_INDEX_9;
    public static final int[] STYLEABLE_74;
    /**
     * All ten positions named. Positions 0 to 3 yield the four lower values 16843191 to 16843194;
     * position 9 yields 2130969197, which is at position 11 in STYLEABLE_94.
     */
    public static final int STYLEABLE_74_INDEX_0;
    public static final int STYLEABLE_74_INDEX_1;
    public static final int STYLEABLE_74_INDEX_2;
    public static final int STYLEABLE_74_INDEX_3;
    public static final int STYLEABLE_74_INDEX_4;
    public static final int STYLEABLE_74_INDEX_5;
    public static final int STYLEABLE_74_INDEX_6;
    public static final int STYLEABLE_74_INDEX_7;
    public static final int STYLEABLE_74_INDEX_8;
    public static final int STYLEABLE_74_INDEX_9;
    public static final int[] STYLEABLE_75;
    /**
     * Thirteen elements, ten names: 0 to 7, then 11 and 12. Positions 8, 9 and 10 hold 2130969579,
     * 2130969582 and 2130969631 and have no fields.
     */
    public static final int STYLEABLE_75_INDEX_0;
    public static final int STYLEABLE_75_INDEX_1;
    public static final int STYLEABLE_75_INDEX_2;
    public static final int STYLEABLE_75_INDEX_3;
    public static final int STYLEABLE_75_INDEX_4;
    public static final int STYLEABLE_75_INDEX_5;
    public static final int STYLEABLE_75_INDEX_6;
    public static final int STYLEABLE_75_INDEX_7;
    /**
     * Resumes after the gap of three; position 11 yields 2130969645 and 12 yields 2130969646.
     */
    public static final int STYLEABLE_75_INDEX_11;
    public static final int STYLEABLE_75_INDEX_12;
    public static final int[] STYLEABLE_76;
    /**
     * Names all three elements. The value 2130969844 is at position 2 here, at 1 in STYLEABLE_78
     * and at 0 in STYLEABLE_120, so each of those arrays needs its own index field for it.
     */
    public static final int STYLEABLE_76_INDEX_0;
    public static final int STYLEABLE_76_INDEX_1;
    public static final int STYLEABLE_76_INDEX_2;
    public static final int[] STYLEABLE_77;
    public static final int[] STYLEABLE_78;
    /**
     * This array is STYLEABLE_76 without its middle value, so 2130969844 moves from position 2
     * there to position 1 here.
     */
    public static final int STYLEABLE_78_INDEX_0;
    public static final int STYLEABLE_78_INDEX_1;
    public static final int[] STYLEABLE_79;
    /**
     * The two values 2130969579 and 2130969582, often left unnamed in larger arrays, are named
     * here at positions 0 and 1.
     */
    public static final int STYLEABLE_79_INDEX_0;
    public static final int STYLEABLE_79_INDEX_1;
    public static final int[] STYLEABLE_80;
    /**
     * Shares its layout with STYLEABLE_81: both have three elements with the same values at
     * positions 1 and 2, and differ only at position 0.
     */
    public static final int STYLEABLE_80_INDEX_0;
    public static final int STYLEABLE_80_INDEX_1;
    public static final int STYLEABLE_80_INDEX_2;
    public static final int[] STYLEABLE_81;
    /**
     * Position 0 yields 16842804 here instead of the 16843958 found in STYLEABLE_80; positions 1
     * and 2 yield the same values as there.
     */
    public static final int STYLEABLE_81_INDEX_0;
    public static final int STYLEABLE_81_INDEX_1;
    public static final int STYLEABLE_81_INDEX_2;
    public static final int[] STYLEABLE_82;
    public static final int[] STYLEABLE_83;
    /**
     * All five positions named; position 2 yields 2130969462, which appears in STYLEABLE_21 at
     * position 8.
     */
    public static final int STYLEABLE_83_INDEX_0;
    public static final int STYLEABLE_83_INDEX_1;
    public static final int STYLEABLE_83_INDEX_2;
    public static final int STYLEABLE_83_INDEX_3;
    public static final int STYLEABLE_83_INDEX_4;
    public static final int[] STYLEABLE_84;
    public static final int[] STYLEABLE_85;
    public static final int[] STYLEABLE_86;
    public static final int[] STYLEABLE_87;
    public static final int[] STYLEABLE_88;
    public static final int[] STYLEABLE_89;
    public static final int[] STYLEABLE_90;
    public static final int[] STYLEABLE_91;
    public static final int[] STYLEABLE_92;
    public static final int[] STYLEABLE_93;
    /**
     * All five named; the last, position 4, yields 2130969579.
     */
    public static final int STYLEABLE_93_INDEX_0;
    public static final int STYLEABLE_93_INDEX_1;
    public static final int STYLEABLE_93_INDEX_2;
    public static final int STYLEABLE_93_INDEX_3;
    public static final int STYLEABLE_93_INDEX_4;
    public static final int[] STYLEABLE_94;
    /**
     * Fourteen contiguous names for fourteen elements. Position 13 yields 2130969389; position 1
     * yields 2130968972.
     */
    public static final int STYLEABLE_94_INDEX_0;
    public static final int STYLEABLE_94_INDEX_1;
    public static final int STYLEABLE_94_INDEX_2;
    public static final int STYLEABLE_94_INDEX_3;
    public static final int STYLEABLE_94_INDEX_4;
    public static final int STYLEABLE_94_INDEX_5;
    public static final int STYLEABLE_94_INDEX_6;
    public static final int STYLEABLE_94_INDEX_7;
    public static final int STYLEABLE_94_INDEX_8;
    public static final int STYLEABLE_94_INDEX_9;
    public static final int STYLEABLE_94_INDEX_10;
    public static final int STYLEABLE_94_INDEX_11;
    public static final int STYLEABLE_94_INDEX_12;
    public static final int STYLEABLE_94_INDEX_13;
    public static final int[] STYLEABLE_95;
    public static final int[] STYLEABLE_96;
    public static final int[] STYLEABLE_97;
    public static final int[] STYLEABLE_98;
    public static final int[] STYLEABLE_99;
    public static final int[] STYLEABLE_100;
    public static final int[] STYLEABLE_101;
    public static final int[] STYLEABLE_102;
    /**
     * One element, 2130969370, at position 0.
     */
    public static final int STYLEABLE_102_INDEX_0;
    public static final int[] STYLEABLE_103;
    public static final int[] STYLEABLE_104;
    public static final int[] STYLEABLE_105;
    public static final int[] STYLEABLE_106;
    public static final int[] STYLEABLE_107;
    /**
     * One element, 2130968677, at position 0.
     */
    public static final int STYLEABLE_107_INDEX_0;
    public static final int[] STYLEABLE_108;
    public static final int[] STYLEABLE_109;
    /**
     * All ten positions named. The values run 2130968891 to 2130968895 and then 2130968897 to
     * 2130968901, skipping 2130968896, so below position 5 the value is 2130968891 plus the
     * position and from 5 on it is 2130968892 plus the position, for example position 5 yields
     * 2130968897.
     */
    public static final int STYLEABLE_109_INDEX_0;
    public static final int STYLEABLE_109_INDEX_1;
    public static final int STYLEABLE_109_INDEX_2;
    public static final int STYLEABLE_109_INDEX_3;
    public static final int STYLEABLE_109_INDEX_4;
    public static final int STYLEABLE_109_INDEX_5;
    public static final int STYLEABLE_109_INDEX_6;
    public static final int STYLEABLE_109_INDEX_7;
    public static final int STYLEABLE_109_INDEX_8;
    public static final int STYLEABLE_109_INDEX_9;
    public static final int[] STYLEABLE_110;
    /**
     * Eleven elements, nine names: 0 to 6, then 9 and 10. Positions 0 to 6 yield 2130968880 plus
     * the position; positions 7 and 8, holding 2130969579 and 2130969582, are unnamed.
     */
    public static final int STYLEABLE_110_INDEX_0;
    public static final int STYLEABLE_110_INDEX_1;
    public static final int STYLEABLE_110_INDEX_2;
    public static final int STYLEABLE_110_INDEX_3;
    public static final int STYLEABLE_110_INDEX_4;
    public static final int STYLEABLE_110_INDEX_5;
    public static final int STYLEABLE_110_INDEX_6;
    /**
     * Resumes after the gap; position 9 yields 2130969645 and 10 yields 2130969646.
     */
    public static final int STYLEABLE_110_INDEX_9;
    public static final int STYLEABLE_110_INDEX_10;
    public static final int[] STYLEABLE_111;
    public static final int[] STYLEABLE_112;
    public static final int[] STYLEABLE_113;
    /**
     * Eight names for eight elements; position 0 yields the one lower value, 16843039, and
     * position 7 yields 2130969380.
     */
    public static final int STYLEABLE_113_INDEX_0;
    public static final int STYLEABLE_113_INDEX_1;
    public static final int STYLEABLE_113_INDEX_2;
    public static final int STYLEABLE_113_INDEX_3;
    public static final int STYLEABLE_113_INDEX_4;
    public static final int STYLEABLE_113_INDEX_5;
    public static final int STYLEABLE_113_INDEX_6;
    public static final int STYLEABLE_113_INDEX_7;
    public static final int[] STYLEABLE_114;
    public static final int[] STYLEABLE_115;
    public static final int[] STYLEABLE_116;
    public static final int[] STYLEABLE_117;
    public static final int[] STYLEABLE_118;
    public static final int[] STYLEABLE_119;
    public static final int[] STYLEABLE_120;
    /**
     * One element, 2130969844, at position 0.
     */
    public static final int STYLEABLE_120_INDEX_0;
    public static final int[] STYLEABLE_121;
    public static final int[] STYLEABLE_122;
    /**
     * Twenty-six contiguous names for twenty-six elements. Positions 0 to 21 yield 2130969668 plus
     * the position, but after that the values skip: position 22 yields 2130969691, 23 yields
     * 2130969693, 24 and 25 yield 2130969694 and 2130969695.
     */
    public static final int STYLEABLE_122_INDEX_0;
    public static final int STYLEABLE_122_INDEX_1;
    public static final int STYLEABLE_122_INDEX_2;
    public static final int STYLEABLE_122_INDEX_3;
    public static final int STYLEABLE_122_INDEX_4;
    public static final int STYLEABLE_122_INDEX_5;
    public static final int STYLEABLE_122_INDEX_6;
    public static final int STYLEABLE_122_INDEX_7;
    public static final int STYLEABLE_122_INDEX_8;
    public static final int STYLEABLE_122_INDEX_9;
    public static final int STYLEABLE_122_INDEX_10;
    public static final int STYLEABLE_122_INDEX_11;
    public static final int STYLEABLE_122_INDEX_12;
    public static final int STYLEABLE_122_INDEX_13;
    public static final int STYLEABLE_122_INDEX_14;
    public static final int STYLEABLE_122_INDEX_15;
    public static final int STYLEABLE_122_INDEX_16;
    public static final int STYLEABLE_122_INDEX_17;
    public static final int STYLEABLE_122_INDEX_18;
    public static final int STYLEABLE_122_INDEX_19;
    public static final int STYLEABLE_122_INDEX_20;
    public static final int STYLEABLE_122_INDEX_21;
    public static final int STYLEABLE_122_INDEX_22;
    public static final int STYLEABLE_122_INDEX_23;
    public static final int STYLEABLE_122_INDEX_24;
    public static final int STYLEABLE_122_INDEX_25;
    public static final int[] STYLEABLE_123;
    /**
     * Sixteen elements, thirteen names: 0 to 10, then 12 and 14. Positions 11, 13 and 15, holding
     * 16844165, 2130969070 and 2130969757, are unnamed.
     */
    public static final int STYLEABLE_123_INDEX_0;
    public static final int STYLEABLE_123_INDEX_1;
    public static final int STYLEABLE_123_INDEX_2;
    public static final int STYLEABLE_123_INDEX_3;
    public static final int STYLEABLE_123_INDEX_4;
    public static final int STYLEABLE_123_INDEX_5;
    public static final int STYLEABLE_123_INDEX_6;
    public static final int STYLEABLE_123_INDEX_7;
    public static final int STYLEABLE_123_INDEX_8;
    public static final int STYLEABLE_123_INDEX_9;
    public static final int STYLEABLE_123_INDEX_10;
    /**
     * After position 10 only every second slot is named: position 12 yields 2130969060 and
     * position 14 yields 2130969702.
     */
    public static final int STYLEABLE_123_INDEX_12;
    public static final int STYLEABLE_123_INDEX_14;
    public static final int[] STYLEABLE_124;
    /**
     * One element, 2130969752, at position 0.
     */
    public static final int STYLEABLE_124_INDEX_0;
    public static final int[] STYLEABLE_125;
    /**
     * The largest array, with sixty-eight elements and sixty-five names. The run covers 0 to 45,
     * 47 to 57 and 60 to 67; positions 46, 58 and 59, holding 2130969333, 2130969579 and
     * 2130969582, are unnamed.
     */
    public static final int STYLEABLE_125_INDEX_0;
    public static final int STYLEABLE_125_INDEX_1;
    public static final int STYLEABLE_125_INDEX_2;
    public static final int STYLEABLE_125_INDEX_3;
    public static final int STYLEABLE_125_INDEX_4;
    public static final int STYLEABLE_125_INDEX_5;
    public static final int STYLEABLE_125_INDEX_6;
    public static final int STYLEABLE_125_INDEX_7;
    public static final int STYLEABLE_125_INDEX_8;
    public static final int STYLEABLE_125_INDEX_9;
    public static final int STYLEABLE_125_INDEX_10;
    public static final int STYLEABLE_125_INDEX_11;
    public static final int STYLEABLE_125_INDEX_12;
    public static final int STYLEABLE_125_INDEX_13;
    public static final int STYLEABLE_125_INDEX_14;
    public static final int STYLEABLE_125_INDEX_15;
    public static final int STYLEABLE_125_INDEX_16;
    public static final int STYLEABLE_125_INDEX_17;
    public static final int STYLEABLE_125_INDEX_18;
    public static final int STYLEABLE_125_INDEX_19;
    public static final int STYLEABLE_125_INDEX_20;
    public static final int STYLEABLE_125_INDEX_21;
    public static final int STYLEABLE_125_INDEX_22;
    public static final int STYLEABLE_125_INDEX_23;
    public static final int STYLEABLE_125_INDEX_24;
    public static final int STYLEABLE_125_INDEX_25;
    public static final int STYLEABLE_125_INDEX_26;
    public static final int STYLEABLE_125_INDEX_27;
    public static final int STYLEABLE_125_INDEX_28;
    public static final int STYLEABLE_125_INDEX_29;
    public static final int STYLEABLE_125_INDEX_30;
    public static final int STYLEABLE_125_INDEX_31;
    public static final int STYLEABLE_125_INDEX_32;
    public static final int STYLEABLE_125_INDEX_33;
    public static final int STYLEABLE_125_INDEX_34;
    public static final int STYLEABLE_125_INDEX_35;
    public static final int STYLEABLE_125_INDEX_36;
    public static final int STYLEABLE_125_INDEX_37;
    public static final int STYLEABLE_125_INDEX_38;
    public static final int STYLEABLE_125_INDEX_39;
    public static final int STYLEABLE_125_INDEX_40;
    public static final int STYLEABLE_125_INDEX_41;
    public static final int STYLEABLE_125_INDEX_42;
    public static final int STYLEABLE_125_INDEX_43;
    public static final int STYLEABLE_125_INDEX_44;
    public static final int STYLEABLE_125_INDEX_45;
    /**
     * Resumes after the skipped position 46; position 47 yields 2130969492.
     */
    public static final int STYLEABLE_125_INDEX_47;
    public static final int STYLEABLE_125_INDEX_48;
    public static final int STYLEABLE_125_INDEX_49;
    public static final int STYLEABLE_125_INDEX_50;
    public static final int STYLEABLE_125_INDEX_51;
    public static final int STYLEABLE_125_INDEX_52;
    public static final int STYLEABLE_125_INDEX_53;
    public static final int STYLEABLE_125_INDEX_54;
    public static final int STYLEABLE_125_INDEX_55;
    public static final int STYLEABLE_125_INDEX_56;
    public static final int STYLEABLE_125_INDEX_57;
    /**
     * Resumes after the skipped positions 58 and 59; position 60 yields 2130969623 and 67 the last
     * value, 2130969661.
     */
    public static final int STYLEABLE_125_INDEX_60;
    public static final int STYLEABLE_125_INDEX_61;
    public static final int STYLEABLE_125_INDEX_62;
    public static final int STYLEABLE_125_INDEX_63;
    public static final int STYLEABLE_125_INDEX_64;
    public static final int STYLEABLE_125_INDEX_65;
    public static final int STYLEABLE_125_INDEX_66;
    public static final int STYLEABLE_125_INDEX_67;
    public static final int[] STYLEABLE_126;
    /**
     * Three names for three elements; position 0 yields 16842804, the same lower value that opens
     * STYLEABLE_17, STYLEABLE_26 and STYLEABLE_128.
     */
    public static final int STYLEABLE_126_INDEX_0;
    public static final int STYLEABLE_126_INDEX_1;
    public static final int STYLEABLE_126_INDEX_2;
    public static final int[] STYLEABLE_127;
    public static final int[] STYLEABLE_128;
    public static final int[] STYLEABLE_129;
    public static final int[] STYLEABLE_130;
    public static final int[] STYLEABLE_131;
    public static final int[] STYLEABLE_132;
    public static final int[] STYLEABLE_133;
    public static final int[] STYLEABLE_134;
    /**
     * Last declaration; the static block below assigns it as its final step, after which every
     * blank final in the class has exactly one value.
     */
    public static final int[] STYLEABLE_135;

    static {
        // Runs once, when the class is first initialized, before any field can be read from
        // outside; the JVM's class initialization lock makes the assigned values visible to every
        // thread that reads them afterwards. Each literal fits in an int, the largest being well
        // below Integer.MAX_VALUE. The values in every array strictly ascend, so an array never
        // holds the same value twice.
        STYLEABLE_1 = new int[]{2130968646, 2130968653, 2130968654, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878,
                2130968879, 2130968919, 2130968940, 2130968941, 2130968972, 2130969083, 2130969091, 2130969097,
                2130969098, 2130969102, 2130969121, 2130969179, 2130969313, 2130969463, 2130969519, 2130969528,
                2130969529, 2130969654, 2130969658, 2130969788, 2130969801};
        // A one-element array holding the value that also opens STYLEABLE_40 and STYLEABLE_65.
        STYLEABLE_2 = new int[]{16842931};
        STYLEABLE_3 = new int[]{16843071};
        // new int[0] gives a distinct empty array, so this field is never null.
        STYLEABLE_4 = new int[0];
        STYLEABLE_5 = new int[]{2130968646, 2130968653, 2130968811, 2130969083, 2130969658, 2130969801};
        STYLEABLE_6 = new int[]{2130968996, 2130969127};
        STYLEABLE_7 = new int[]{16842994, 2130968710, 2130968711, 2130969301, 2130969302, 2130969458, 2130969592, 2130969596};
        STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_9 = new int[]{16842960, 16843161};
        STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // Three lower values precede five upper ones, in line with the ascending order kept by
        // every array; inserting a value anywhere but the end would move later elements and make
        // the index fields below point at different values.
        STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130968972, 2130968997, 2130969288, 2130969289, 2130969635};
        // The index fields are plain ints assigned here; changing one does not change the array,
        // so a value moved inside STYLEABLE_11 needs its index field updated by hand.
        STYLEABLE_11_INDEX_0 = 0;
        STYLEABLE_11_INDEX_1 = 1;
        STYLEABLE_11_INDEX_2 = 2;
        STYLEABLE_11_INDEX_3 = 3;
        STYLEABLE_11_INDEX_4 = 4;
        STYLEABLE_11_INDEX_5 = 5;
        STYLEABLE_11_INDEX_6 = 6;
        STYLEABLE_11_INDEX_7 = 7;
        // No index fields follow this assignment, so nothing else in the block depends on the
        // order of its four values.
        STYLEABLE_12 = new int[]{2130969629, 2130969630, 2130969632, 2130969633};
        STYLEABLE_13 = new int[]{2130969284, 2130969285, 2130969286};
        STYLEABLE_13_INDEX_0 = 0;
        STYLEABLE_13_INDEX_1 = 1;
        STYLEABLE_13_INDEX_2 = 2;
        STYLEABLE_14 = new int[]{16843033, 2130969619, 2130969786, 2130969787};
        STYLEABLE_15 = new int[]{16843074, 2130969782, 2130969783, 2130969784};
        STYLEABLE_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Position 0 holds 16842804 and the remaining twenty-one values come from the upper band,
        // ascending from 2130968640 to 2130969757.
        STYLEABLE_17 = new int[]{16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968953, 2130968954,
                2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961, 2130968976, 2130969029,
                2130969060, 2130969070, 2130969208, 2130969292, 2130969702, 2130969757};
        // One of the longest arrays, with over a hundred values and no index fields; inserting a
        // value here would shift every later element, and any position a caller relies on would
        // then refer to a different value.
        STYLEABLE_18 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968639,
                2130968685, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968713, 2130968714,
                2130968748, 2130968758, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829, 2130968830,
                2130968831, 2130968848, 2130968850, 2130968861, 2130968889, 2130968937, 2130968938, 2130968939,
                2130968943, 2130968948, 2130968965, 2130968966, 2130968969, 2130968970, 2130968971, 2130969097,
                2130969115, 2130969297, 2130969298, 2130969299, 2130969300, 2130969303, 2130969304, 2130969305,
                2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969489, 2130969490,
                2130969491, 2130969518, 2130969520, 2130969539, 2130969541, 2130969542, 2130969543, 2130969570,
                2130969573, 2130969574, 2130969575, 2130969607, 2130969608, 2130969666, 2130969725, 2130969727,
                2130969728, 2130969729, 2130969731, 2130969732, 2130969733, 2130969734, 2130969745, 2130969746,
                2130969803, 2130969804, 2130969806, 2130969807, 2130969849, 2130969864, 2130969865, 2130969866,
                2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873};
        // Its twelve elements are all named by the contiguous index fields assigned right after, 0
        // to 11.
        STYLEABLE_19 = new int[]{2130968647, 2130968657, 2130968658, 2130968660, 2130968661, 2130968662, 2130969099, 2130969100,
                2130969382, 2130969470, 2130969847, 2130969848};
        STYLEABLE_19_INDEX_0 = 0;
        STYLEABLE_19_INDEX_1 = 1;
        STYLEABLE_19_INDEX_2 = 2;
        STYLEABLE_19_INDEX_3 = 3;
        STYLEABLE_19_INDEX_4 = 4;
        STYLEABLE_19_INDEX_5 = 5;
        STYLEABLE_19_INDEX_6 = 6;
        STYLEABLE_19_INDEX_7 = 7;
        STYLEABLE_19_INDEX_8 = 8;
        STYLEABLE_19_INDEX_9 = 9;
        STYLEABLE_19_INDEX_10 = 10;
        STYLEABLE_19_INDEX_11 = 11;
        STYLEABLE_20 = new int[]{16843065, 2130969088, 2130969122, 2130969394, 2130969585, 2130969587, 2130969815, 2130969818,
                2130969820};
        STYLEABLE_21 = new int[]{2130968655, 2130968972, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969092,
                2130969462, 2130969482, 2130969484, 2130969485};
        STYLEABLE_22 = new int[]{16843072, 2130969173};
        STYLEABLE_22_INDEX_0 = 0;
        STYLEABLE_22_INDEX_1 = 1;
        // The first three values are from the lower band and the next nineteen from the upper; the
        // index fields below stop at 20, leaving position 21 unnamed.
        STYLEABLE_23 = new int[]{16843039, 16843040, 16843840, 2130968655, 2130968672, 2130968673, 2130968674, 2130968675,
                2130968676, 2130968678, 2130968679, 2130968680, 2130969076, 2130969337, 2130969338, 2130969339,
                2130969482, 2130969484, 2130969485, 2130969488, 2130969579, 2130969582};
        STYLEABLE_23_INDEX_0 = 0;
        STYLEABLE_23_INDEX_1 = 1;
        STYLEABLE_23_INDEX_2 = 2;
        STYLEABLE_23_INDEX_3 = 3;
        STYLEABLE_23_INDEX_4 = 4;
        STYLEABLE_23_INDEX_5 = 5;
        STYLEABLE_23_INDEX_6 = 6;
        STYLEABLE_23_INDEX_7 = 7;
        STYLEABLE_23_INDEX_8 = 8;
        STYLEABLE_23_INDEX_9 = 9;
        STYLEABLE_23_INDEX_10 = 10;
        STYLEABLE_23_INDEX_11 = 11;
        STYLEABLE_23_INDEX_12 = 12;
        STYLEABLE_23_INDEX_13 = 13;
        STYLEABLE_23_INDEX_14 = 14;
        STYLEABLE_23_INDEX_15 = 15;
        STYLEABLE_23_INDEX_16 = 16;
        STYLEABLE_23_INDEX_17 = 17;
        STYLEABLE_23_INDEX_18 = 18;
        STYLEABLE_23_INDEX_19 = 19;
        STYLEABLE_23_INDEX_20 = 20;
        // A single value with no index field.
        STYLEABLE_24 = new int[]{2130968622};
        // Two lower values then eleven upper; only position 3 receives an index field.
        STYLEABLE_25 = new int[]{16843071, 16843072, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731,
                2130968880, 2130968881, 2130968883, 2130968884, 2130968886};
        STYLEABLE_25_INDEX_3 = 3;
        // Forty-two values: seven lower, then thirty-five upper. The assignments after it give
        // each position from 0 to 41 a field except 38.
        STYLEABLE_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968751, 2130968752,
                2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765,
                2130968766, 2130968767, 2130968768, 2130968769, 2130968774, 2130968775, 2130968776, 2130968778,
                2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968986,
                2130969090, 2130969103, 2130969107, 2130969557, 2130969579, 2130969582, 2130969589, 2130969747,
                2130969762};
        STYLEABLE_26_INDEX_0 = 0;
        STYLEABLE_26_INDEX_1 = 1;
        STYLEABLE_26_INDEX_2 = 2;
        STYLEABLE_26_INDEX_3 = 3;
        STYLEABLE_26_INDEX_4 = 4;
        STYLEABLE_26_INDEX_5 = 5;
        STYLEABLE_26_INDEX_6 = 6;
        STYLEABLE_26_INDEX_7 = 7;
        STYLEABLE_26_INDEX_8 = 8;
        STYLEABLE_26_INDEX_9 = 9;
        STYLEABLE_26_INDEX_10 = 10;
        STYLEABLE_26_INDEX_11 = 11;
        STYLEABLE_26_INDEX_12 = 12;
        STYLEABLE_26_INDEX_13 = 13;
        STYLEABLE_26_INDEX_14 = 14;
        STYLEABLE_26_INDEX_15 = 15;
        STYLEABLE_26_INDEX_16 = 16;
        STYLEABLE_26_INDEX_17 = 17;
        STYLEABLE_26_INDEX_18 = 18;
        STYLEABLE_26_INDEX_19 = 19;
        STYLEABLE_26_INDEX_20 = 20;
        STYLEABLE_26_INDEX_21 = 21;
        STYLEABLE_26_INDEX_22 = 22;
        STYLEABLE_26_INDEX_23 = 23;
        STYLEABLE_26_INDEX_24 = 24;
        STYLEABLE_26_INDEX_25 = 25;
        STYLEABLE_26_INDEX_26 = 26;
        STYLEABLE_26_INDEX_27 = 27;
        STYLEABLE_26_INDEX_28 = 28;
        STYLEABLE_26_INDEX_29 = 29;
        STYLEABLE_26_INDEX_30 = 30;
        STYLEABLE_26_INDEX_31 = 31;
        STYLEABLE_26_INDEX_32 = 32;
        STYLEABLE_26_INDEX_33 = 33;
        STYLEABLE_26_INDEX_34 = 34;
        STYLEABLE_26_INDEX_35 = 35;
        STYLEABLE_26_INDEX_36 = 36;
        STYLEABLE_26_INDEX_37 = 37;
        // Position 38 is left unassigned on purpose of the field set: there is no
        // STYLEABLE_26_INDEX_38 field, so the jump from 37 to 39 matches the declarations.
        STYLEABLE_26_INDEX_39 = 39;
        STYLEABLE_26_INDEX_40 = 40;
        STYLEABLE_26_INDEX_41 = 41;
        // Seven upper-band values; the index assignments after it name every position, 0 to 6.
        STYLEABLE_27 = new int[]{2130968750, 2130968770, 2130968771, 2130968772, 2130969576, 2130969597, 2130969598};
        STYLEABLE_27_INDEX_0 = 0;
        STYLEABLE_27_INDEX_1 = 1;
        STYLEABLE_27_INDEX_2 = 2;
        STYLEABLE_27_INDEX_3 = 3;
        STYLEABLE_27_INDEX_4 = 4;
        STYLEABLE_27_INDEX_5 = 5;
        STYLEABLE_27_INDEX_6 = 6;
        STYLEABLE_28 = new int[]{2130969123, 2130969125, 2130969126};
        STYLEABLE_29 = new int[]{2130968800, 2130968803};
        STYLEABLE_29_INDEX_0 = 0;
        STYLEABLE_29_INDEX_1 = 1;
        STYLEABLE_30 = new int[]{2130968801, 2130969370, 2130969577};
        STYLEABLE_30_INDEX_0 = 0;
        STYLEABLE_30_INDEX_1 = 1;
        STYLEABLE_30_INDEX_2 = 2;
        STYLEABLE_31 = new int[]{2130968815, 2130968816, 2130968817, 2130968887, 2130968999, 2130969000, 2130969001, 2130969002,
                2130969003, 2130969004, 2130969005, 2130969006, 2130969013, 2130969072, 2130969385, 2130969565,
                2130969567, 2130969636, 2130969788, 2130969790, 2130969791, 2130969798, 2130969802};
        STYLEABLE_31_INDEX_0 = 0;
        STYLEABLE_31_INDEX_1 = 1;
        STYLEABLE_31_INDEX_2 = 2;
        STYLEABLE_31_INDEX_3 = 3;
        STYLEABLE_31_INDEX_4 = 4;
        STYLEABLE_31_INDEX_5 = 5;
        STYLEABLE_31_INDEX_6 = 6;
        STYLEABLE_31_INDEX_7 = 7;
        STYLEABLE_31_INDEX_8 = 8;
        STYLEABLE_31_INDEX_9 = 9;
        STYLEABLE_31_INDEX_10 = 10;
        STYLEABLE_31_INDEX_11 = 11;
        STYLEABLE_31_INDEX_12 = 12;
        STYLEABLE_31_INDEX_13 = 13;
        STYLEABLE_31_INDEX_14 = 14;
        STYLEABLE_31_INDEX_15 = 15;
        STYLEABLE_31_INDEX_16 = 16;
        STYLEABLE_31_INDEX_17 = 17;
        STYLEABLE_31_INDEX_18 = 18;
        STYLEABLE_31_INDEX_19 = 19;
        STYLEABLE_31_INDEX_20 = 20;
        STYLEABLE_31_INDEX_21 = 21;
        STYLEABLE_31_INDEX_22 = 22;
        // The two values differ by one, and both positions receive index fields.
        STYLEABLE_32 = new int[]{2130969222, 2130969223};
        STYLEABLE_32_INDEX_0 = 0;
        STYLEABLE_32_INDEX_1 = 1;
        // Three lower values and two upper, with no index fields.
        STYLEABLE_33 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969204};
        STYLEABLE_34 = new int[]{16843015, 2130968708, 2130968715, 2130968716};
        // A long array without index fields; it begins with lower values from 16842948 and ends
        // with 2130969855. Many of its upper values recur in STYLEABLE_36, STYLEABLE_38 and
        // STYLEABLE_63, each at its own position.
        STYLEABLE_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629,
                2130968667, 2130968668, 2130968669, 2130968744, 2130968869, 2130968870, 2130968952, 2130969040,
                2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
                2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057,
                2130969058, 2130969079, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
                2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
                2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
                2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969282, 2130969287, 2130969427, 2130969428, 2130969497, 2130969505, 2130969511,
                2130969533, 2130969534, 2130969535, 2130969823, 2130969825, 2130969827, 2130969855};
        // Shares many values with STYLEABLE_35 but differs at several positions, for example it
        // holds 16842965 to 16842969 early on, so positions in one do not carry over to the other.
        STYLEABLE_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968667, 2130968668, 2130968669,
                2130968744, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968866, 2130968869,
                2130968870, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
                2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055,
                2130969056, 2130969057, 2130969058, 2130969079, 2130969216, 2130969224, 2130969225, 2130969226,
                2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
                2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
                2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
                2130969276, 2130969277, 2130969278, 2130969279, 2130969282, 2130969283, 2130969287};
        STYLEABLE_37 = new int[]{2130968872, 2130969510};
        // Another long array close to STYLEABLE_35 in content, with 16843189 and 16843190 among
        // its lower values, and no index fields.
        STYLEABLE_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968628, 2130968629, 2130968667, 2130968668, 2130968669, 2130968744, 2130968865, 2130968869,
                2130968870, 2130968935, 2130968952, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
                2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
                2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969079, 2130969224, 2130969225,
                2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
                2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
                2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267,
                2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
                2130969277, 2130969278, 2130969279, 2130969282, 2130969287, 2130969427, 2130969428, 2130969497,
                2130969505, 2130969511, 2130969535, 2130969825, 2130969827};
        STYLEABLE_39 = new int[]{2130969202, 2130969634};
        STYLEABLE_40 = new int[]{16842931, 2130969219, 2130969220, 2130969221, 2130969270, 2130969280, 2130969281};
        STYLEABLE_41 = new int[]{2130968637, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968920,
                2130968921, 2130968922, 2130969391};
        STYLEABLE_42 = new int[]{2130968635, 2130968636, 2130968664, 2130968823, 2130968957, 2130969075, 2130969605, 2130969769};
        // A one-element array; its value, 2130968972, also appears in STYLEABLE_11, STYLEABLE_21,
        // STYLEABLE_44, STYLEABLE_46 and others, at differing positions.
        STYLEABLE_43 = new int[]{2130968972};
        STYLEABLE_44 = new int[]{2130968814, 2130968972, 2130969007, 2130969090, 2130969589, 2130969593};
        // Two adjacent values, both named by the index fields that follow.
        STYLEABLE_45 = new int[]{2130968670, 2130968671};
        STYLEABLE_45_INDEX_0 = 0;
        STYLEABLE_45_INDEX_1 = 1;
        // Seventeen values; index fields are assigned for 0 to 12, 15 and 16, leaving 13 and 14
        // without one.
        STYLEABLE_46 = new int[]{16842766, 2130968655, 2130968656, 2130968684, 2130968972, 2130968986, 2130969019, 2130969020,
                2130969090, 2130969101, 2130969384, 2130969525, 2130969557, 2130969579, 2130969582, 2130969589,
                2130969843};
        STYLEABLE_46_INDEX_0 = 0;
        STYLEABLE_46_INDEX_1 = 1;
        STYLEABLE_46_INDEX_2 = 2;
        STYLEABLE_46_INDEX_3 = 3;
        STYLEABLE_46_INDEX_4 = 4;
        STYLEABLE_46_INDEX_5 = 5;
        STYLEABLE_46_INDEX_6 = 6;
        STYLEABLE_46_INDEX_7 = 7;
        STYLEABLE_46_INDEX_8 = 8;
        STYLEABLE_46_INDEX_9 = 9;
        STYLEABLE_46_INDEX_10 = 10;
        STYLEABLE_46_INDEX_11 = 11;
        STYLEABLE_46_INDEX_12 = 12;
        STYLEABLE_46_INDEX_15 = 15;
        STYLEABLE_46_INDEX_16 = 16;
        // Holds only the first value of STYLEABLE_45, with an index field for position 0.
        STYLEABLE_47 = new int[]{2130968670};
        STYLEABLE_47_INDEX_0 = 0;
        STYLEABLE_48 = new int[]{2130969191, 2130969293};
        STYLEABLE_48_INDEX_0 = 0;
        STYLEABLE_48_INDEX_1 = 1;
        STYLEABLE_49 = new int[]{2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068};
        // Five lower values then five upper, with no index fields.
        STYLEABLE_50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969069, 2130969070, 2130969071,
                2130969832};
        STYLEABLE_51 = new int[]{16843017, 16843264, 2130969073};
        STYLEABLE_51_INDEX_0 = 0;
        STYLEABLE_51_INDEX_1 = 1;
        STYLEABLE_51_INDEX_2 = 2;
        // STYLEABLE_53 is this array without its middle value, so 16842961 sits at position 2 here
        // and at position 1 there.
        STYLEABLE_52 = new int[]{16842755, 16842960, 16842961};
        STYLEABLE_53 = new int[]{16842755, 16842961};
        STYLEABLE_54 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        STYLEABLE_55 = new int[]{16843173, 16844052};
        STYLEABLE_56 = new int[]{2130968625, 2130968681, 2130968702, 2130968888, 2130968908, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969480, 2130969559, 2130969560, 2130969562, 2130969857};
        STYLEABLE_57 = new int[]{2130969337, 2130969338, 2130969339, 2130969482, 2130969484, 2130969485, 2130969488};
        // Ten consecutive lower values from 16843551 to 16843560 open the array, followed by two
        // more lower values and then the upper ones.
        STYLEABLE_58 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968912, 2130969074, 2130969427, 2130969429, 2130969823, 2130969825,
                2130969827};
        // Unlike STYLEABLE_58, this array omits 16843552 and 16843553, so the same later values
        // sit two positions earlier.
        STYLEABLE_59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968912, 2130969074, 2130969427, 2130969429, 2130969825, 2130969827, 2130969859,
                2130969860, 2130969861, 2130969862, 2130969863};
        STYLEABLE_60 = new int[]{2130968912, 2130968952, 2130969074, 2130969200, 2130969429, 2130969497, 2130969499, 2130969500,
                2130969501, 2130969502, 2130969599, 2130969825};
        // Very close to STYLEABLE_59, but it adds 2130969858 and drops 2130969863 at the end, so
        // the two are not interchangeable.
        STYLEABLE_61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968912, 2130969074, 2130969427, 2130969429, 2130969825, 2130969827, 2130969858,
                2130969859, 2130969860, 2130969861, 2130969862};
        STYLEABLE_62 = new int[]{2130969074, 2130969429, 2130969430, 2130969431, 2130969472, 2130969474, 2130969475, 2130969829,
                2130969830, 2130969831, 2130969851, 2130969852, 2130969853};
        STYLEABLE_63 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968667, 2130968668, 2130968669, 2130968744, 2130968869, 2130968870, 2130969079, 2130969224,
                2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
                2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
                2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
                2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
                2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
                2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969282, 2130969287, 2130969383,
                2130969387, 2130969393, 2130969397};
        // Five lower values then four upper, no index fields.
        STYLEABLE_64 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968941, 2130968946, 2130969388, 2130969588};
        STYLEABLE_65 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_66 = new int[]{2130969120, 2130969124};
        STYLEABLE_67 = new int[]{16843436, 16843437};
        STYLEABLE_68 = new int[]{2130968648, 2130968649, 2130968650, 2130968651};
        STYLEABLE_69 = new int[]{2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347};
        // One lower value followed by two adjacent upper values, each named by the fields after.
        STYLEABLE_70 = new int[]{16843296, 2130969594, 2130969595};
        STYLEABLE_70_INDEX_0 = 0;
        STYLEABLE_70_INDEX_1 = 1;
        STYLEABLE_70_INDEX_2 = 2;
        // Twenty-one values: six lower, fifteen upper. The fields assigned after it skip positions
        // 17 and 18.
        STYLEABLE_71 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968896,
                2130968972, 2130969102, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969557,
                2130969579, 2130969582, 2130969645, 2130969646};
        STYLEABLE_71_INDEX_0 = 0;
        STYLEABLE_71_INDEX_1 = 1;
        STYLEABLE_71_INDEX_2 = 2;
        STYLEABLE_71_INDEX_3 = 3;
        STYLEABLE_71_INDEX_4 = 4;
        STYLEABLE_71_INDEX_5 = 5;
        STYLEABLE_71_INDEX_6 = 6;
        STYLEABLE_71_INDEX_7 = 7;
        STYLEABLE_71_INDEX_8 = 8;
        STYLEABLE_71_INDEX_9 = 9;
        STYLEABLE_71_INDEX_10 = 10;
        STYLEABLE_71_INDEX_11 = 11;
        STYLEABLE_71_INDEX_12 = 12;
        STYLEABLE_71_INDEX_13 = 13;
        STYLEABLE_71_INDEX_14 = 14;
        STYLEABLE_71_INDEX_15 = 15;
        STYLEABLE_71_INDEX_16 = 16;
        // The assignments jump from 16 to 19, matching the declared fields.
        STYLEABLE_71_INDEX_19 = 19;
        STYLEABLE_71_INDEX_20 = 20;
        STYLEABLE_72 = new int[]{2130968749, 2130969576, 2130969598};
        STYLEABLE_72_INDEX_0 = 0;
        STYLEABLE_72_INDEX_1 = 1;
        STYLEABLE_72_INDEX_2 = 2;
        // Ten values; the fields assigned next begin at 1 and skip 5, so positions 0 and 5 stay
        // unnamed.
        STYLEABLE_73 = new int[]{16843277, 2130968925, 2130968926, 2130968927, 2130968928, 2130969468, 2130969540, 2130969874,
                2130969875, 2130969876};
        // No STYLEABLE_73_INDEX_0 exists, so this is the first index assignment for the array.
        STYLEABLE_73_INDEX_1 = 1;
        STYLEABLE_73_INDEX_2 = 2;
        STYLEABLE_73_INDEX_3 = 3;
        STYLEABLE_73_INDEX_4 = 4;
        STYLEABLE_73_INDEX_6 = 6;
        STYLEABLE_73_INDEX_7 = 7;
        STYLEABLE_73_INDEX_8 = 8;
        STYLEABLE_73_INDEX_9 = 9;
        // Four consecutive lower values, 16843191 to 16843194, then six upper; all ten positions
        // get index fields.
        STYLEABLE_74 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969170, 2130969184, 2130969185, 2130969192,
                2130969193, 2130969197};
        STYLEABLE_74_INDEX_0 = 0;
        STYLEABLE_74_INDEX_1 = 1;
        STYLEABLE_74_INDEX_2 = 2;
        STYLEABLE_74_INDEX_3 = 3;
        STYLEABLE_74_INDEX_4 = 4;
        STYLEABLE_74_INDEX_5 = 5;
        STYLEABLE_74_INDEX_6 = 6;
        STYLEABLE_74_INDEX_7 = 7;
        STYLEABLE_74_INDEX_8 = 8;
        STYLEABLE_74_INDEX_9 = 9;
        // Thirteen values; fields are assigned for 0 to 7, 11 and 12.
        STYLEABLE_75 = new int[]{16843237, 2130968728, 2130968751, 2130968753, 2130968754, 2130968755, 2130968756, 2130969557,
                2130969579, 2130969582, 2130969631, 2130969645, 2130969646};
        STYLEABLE_75_INDEX_0 = 0;
        STYLEABLE_75_INDEX_1 = 1;
        STYLEABLE_75_INDEX_2 = 2;
        STYLEABLE_75_INDEX_3 = 3;
        STYLEABLE_75_INDEX_4 = 4;
        STYLEABLE_75_INDEX_5 = 5;
        STYLEABLE_75_INDEX_6 = 6;
        STYLEABLE_75_INDEX_7 = 7;
        // Jumps from 7 to 11, matching the declared fields; positions 8 to 10 have none.
        STYLEABLE_75_INDEX_11 = 11;
        STYLEABLE_75_INDEX_12 = 12;
        // Three values, each named; the last, 2130969844, also ends STYLEABLE_78 and makes up
        // STYLEABLE_120.
        STYLEABLE_76 = new int[]{2130968715, 2130968743, 2130969844};
        STYLEABLE_76_INDEX_0 = 0;
        STYLEABLE_76_INDEX_1 = 1;
        STYLEABLE_76_INDEX_2 = 2;
        STYLEABLE_77 = new int[]{2130968942, 2130968944, 2130968945, 2130968947, 2130969209};
        // Two values, both named by the fields after.
        STYLEABLE_78 = new int[]{2130968715, 2130969844};
        STYLEABLE_78_INDEX_0 = 0;
        STYLEABLE_78_INDEX_1 = 1;
        // Holds just the pair 2130969579 and 2130969582, both named.
        STYLEABLE_79 = new int[]{2130969579, 2130969582};
        STYLEABLE_79_INDEX_0 = 0;
        STYLEABLE_79_INDEX_1 = 1;
        // Both this array and STYLEABLE_81 receive index fields 0, 1 and 2 with matching values,
        // so the positions line up between them.
        STYLEABLE_80 = new int[]{16843958, 16844159, 2130969292};
        STYLEABLE_80_INDEX_0 = 0;
        STYLEABLE_80_INDEX_1 = 1;
        STYLEABLE_80_INDEX_2 = 2;
        // Replaces only position 0 of the STYLEABLE_80 pattern with 16842804.
        STYLEABLE_81 = new int[]{16842804, 16844159, 2130969292};
        STYLEABLE_81_INDEX_0 = 0;
        STYLEABLE_81_INDEX_1 = 1;
        STYLEABLE_81_INDEX_2 = 2;
        STYLEABLE_82 = new int[]{2130968802, 2130969201};
        STYLEABLE_83 = new int[]{2130969314, 2130969316, 2130969462, 2130969655, 2130969789};
        STYLEABLE_83_INDEX_0 = 0;
        STYLEABLE_83_INDEX_1 = 1;
        STYLEABLE_83_INDEX_2 = 2;
        STYLEABLE_83_INDEX_3 = 3;
        STYLEABLE_83_INDEX_4 = 4;
        STYLEABLE_84 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_85 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968873,
                2130969108, 2130969109, 2130969471, 2130969586, 2130969809};
        STYLEABLE_86 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969524, 2130969648};
        STYLEABLE_87 = new int[]{2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403};
        STYLEABLE_88 = new int[]{2130968628, 2130968629, 2130968952, 2130969426, 2130969428, 2130969497, 2130969533, 2130969534,
                2130969535, 2130969825};
        STYLEABLE_89 = new int[]{2130969473, 2130969476};
        STYLEABLE_90 = new int[]{2130968632, 2130968909, 2130969216, 2130969404, 2130969427, 2130969590};
        STYLEABLE_91 = new int[]{2130968929, 2130969217};
        STYLEABLE_92 = new int[]{2130969698, 2130969699, 2130969700};
        // Three lower values and two upper, all five named.
        STYLEABLE_93 = new int[]{16843093, 16843097, 16843173, 2130969336, 2130969579};
        STYLEABLE_93_INDEX_0 = 0;
        STYLEABLE_93_INDEX_1 = 1;
        STYLEABLE_93_INDEX_2 = 2;
        STYLEABLE_93_INDEX_3 = 3;
        STYLEABLE_93_INDEX_4 = 4;
        // Two upper values shared with other arrays open this one, 2130968655 and 2130968972,
        // followed by twelve more; all fourteen positions are named.
        STYLEABLE_94 = new int[]{2130968655, 2130968972, 2130969167, 2130969168, 2130969175, 2130969176, 2130969180, 2130969181,
                2130969183, 2130969195, 2130969196, 2130969197, 2130969207, 2130969389};
        STYLEABLE_94_INDEX_0 = 0;
        STYLEABLE_94_INDEX_1 = 1;
        STYLEABLE_94_INDEX_2 = 2;
        STYLEABLE_94_INDEX_3 = 3;
        STYLEABLE_94_INDEX_4 = 4;
        STYLEABLE_94_INDEX_5 = 5;
        STYLEABLE_94_INDEX_6 = 6;
        STYLEABLE_94_INDEX_7 = 7;
        STYLEABLE_94_INDEX_8 = 8;
        STYLEABLE_94_INDEX_9 = 9;
        STYLEABLE_94_INDEX_10 = 10;
        STYLEABLE_94_INDEX_11 = 11;
        STYLEABLE_94_INDEX_12 = 12;
        STYLEABLE_94_INDEX_13 = 13;
        STYLEABLE_95 = new int[]{2130969082, 2130969178, 2130969390, 2130969482, 2130969488};
        // Thirty-five values with no index fields; it shares 2130969175 and 2130969176 with
        // STYLEABLE_94, where they sit at positions 4 and 5.
        STYLEABLE_96 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968687, 2130968944, 2130968945, 2130968963,
                2130968972, 2130969082, 2130969168, 2130969172, 2130969174, 2130969175, 2130969176, 2130969177,
                2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
                2130969194, 2130969197, 2130969198, 2130969389, 2130969579, 2130969582, 2130969649, 2130969650,
                2130969651, 2130969652, 2130969810};
        STYLEABLE_97 = new int[]{2130968799, 2130969696};
        STYLEABLE_98 = new int[]{2130968638, 2130968949, 2130968950, 2130968951, 2130969290, 2130969379, 2130969386, 2130969432,
                2130969466, 2130969478, 2130969558, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618,
                2130969811, 2130969812, 2130969813};
        STYLEABLE_99 = new int[]{16843126, 16843465, 2130969479};
        STYLEABLE_100 = new int[]{2130969628};
        STYLEABLE_101 = new int[]{16842972, 16843551, 2130969258, 2130969427, 2130969855};
        // A single value that is also element 1 of STYLEABLE_30; it is named here at position 0.
        STYLEABLE_102 = new int[]{2130969370};
        STYLEABLE_102_INDEX_0 = 0;
        STYLEABLE_103 = new int[]{2130969395, 2130969846};
        STYLEABLE_104 = new int[]{2130969481, 2130969487};
        STYLEABLE_105 = new int[]{16842948, 16842987, 16842993, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
                2130969218, 2130969554, 2130969604, 2130969620};
        STYLEABLE_106 = new int[]{2130969128};
        // A single value, named at position 0.
        STYLEABLE_107 = new int[]{2130968677};
        STYLEABLE_107_INDEX_0 = 0;
        // Seventeen values, four lower and thirteen upper, without index fields.
        STYLEABLE_108 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968804, 2130968864, 2130968931, 2130969077,
                2130969110, 2130969215, 2130969536, 2130969537, 2130969568, 2130969569, 2130969653, 2130969662,
                2130969856};
        STYLEABLE_109 = new int[]{2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897, 2130968898, 2130968899,
                2130968900, 2130968901};
        STYLEABLE_109_INDEX_0 = 0;
        STYLEABLE_109_INDEX_1 = 1;
        STYLEABLE_109_INDEX_2 = 2;
        STYLEABLE_109_INDEX_3 = 3;
        STYLEABLE_109_INDEX_4 = 4;
        STYLEABLE_109_INDEX_5 = 5;
        STYLEABLE_109_INDEX_6 = 6;
        STYLEABLE_109_INDEX_7 = 7;
        STYLEABLE_109_INDEX_8 = 8;
        STYLEABLE_109_INDEX_9 = 9;
        // Seven consecutive values from 2130968880 fill positions 0 to 6; the four after them are
        // shared with several other arrays.
        STYLEABLE_110 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969579,
                2130969582, 2130969645, 2130969646};
        STYLEABLE_110_INDEX_0 = 0;
        STYLEABLE_110_INDEX_1 = 1;
        STYLEABLE_110_INDEX_2 = 2;
        STYLEABLE_110_INDEX_3 = 3;
        STYLEABLE_110_INDEX_4 = 4;
        STYLEABLE_110_INDEX_5 = 5;
        STYLEABLE_110_INDEX_6 = 6;
        // Jumps from 6 to 9, matching the declared fields; positions 7 and 8 have none.
        STYLEABLE_110_INDEX_9 = 9;
        STYLEABLE_110_INDEX_10 = 10;
        STYLEABLE_111 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969080, 2130969081, 2130969205, 2130969206,
                2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969779, 2130969780, 2130969781,
                2130969785, 2130969815, 2130969816, 2130969817, 2130969819};
        STYLEABLE_112 = new int[]{2130969601, 2130969602, 2130969603};
        // One lower value, then seven upper, all eight named by the following fields.
        STYLEABLE_113 = new int[]{16843039, 2130968613, 2130968630, 2130968652, 2130968655, 2130968656, 2130968972, 2130969380};
        STYLEABLE_113_INDEX_0 = 0;
        STYLEABLE_113_INDEX_1 = 1;
        STYLEABLE_113_INDEX_2 = 2;
        STYLEABLE_113_INDEX_3 = 3;
        STYLEABLE_113_INDEX_4 = 4;
        STYLEABLE_113_INDEX_5 = 5;
        STYLEABLE_113_INDEX_6 = 6;
        STYLEABLE_113_INDEX_7 = 7;
        STYLEABLE_114 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969519};
        STYLEABLE_115 = new int[]{16842960, 2130968871};
        // Same values, in the same order, as STYLEABLE_8, but built with its own new int[] so the
        // two fields refer to separate arrays; a change to one array's elements leaves the other
        // alone.
        STYLEABLE_116 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // A single value that also appears in STYLEABLE_9 and STYLEABLE_10.
        STYLEABLE_117 = new int[]{16843161};
        STYLEABLE_118 = new int[]{2130968932};
        STYLEABLE_119 = new int[]{16843044, 16843045, 16843074, 2130969591, 2130969613, 2130969664, 2130969665, 2130969667,
                2130969775, 2130969776, 2130969777, 2130969814, 2130969821, 2130969822};
        // A single value, named at position 0.
        STYLEABLE_120 = new int[]{2130969844};
        STYLEABLE_120_INDEX_0 = 0;
        STYLEABLE_121 = new int[]{16842754, 16842994, 16843087};
        // Twenty-six values, all upper; each position from 0 to 25 gets an index field.
        STYLEABLE_122 = new int[]{2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675,
                2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683,
                2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969691, 2130969693,
                2130969694, 2130969695};
        STYLEABLE_122_INDEX_0 = 0;
        STYLEABLE_122_INDEX_1 = 1;
        STYLEABLE_122_INDEX_2 = 2;
        STYLEABLE_122_INDEX_3 = 3;
        STYLEABLE_122_INDEX_4 = 4;
        STYLEABLE_122_INDEX_5 = 5;
        STYLEABLE_122_INDEX_6 = 6;
        STYLEABLE_122_INDEX_7 = 7;
        STYLEABLE_122_INDEX_8 = 8;
        STYLEABLE_122_INDEX_9 = 9;
        STYLEABLE_122_INDEX_10 = 10;
        STYLEABLE_122_INDEX_11 = 11;
        STYLEABLE_122_INDEX_12 = 12;
        STYLEABLE_122_INDEX_13 = 13;
        STYLEABLE_122_INDEX_14 = 14;
        STYLEABLE_122_INDEX_15 = 15;
        STYLEABLE_122_INDEX_16 = 16;
        STYLEABLE_122_INDEX_17 = 17;
        STYLEABLE_122_INDEX_18 = 18;
        STYLEABLE_122_INDEX_19 = 19;
        STYLEABLE_122_INDEX_20 = 20;
        STYLEABLE_122_INDEX_21 = 21;
        STYLEABLE_122_INDEX_22 = 22;
        STYLEABLE_122_INDEX_23 = 23;
        STYLEABLE_122_INDEX_24 = 24;
        STYLEABLE_122_INDEX_25 = 25;
        // Sixteen values, twelve lower then four upper; index fields cover 0 to 10, 12 and 14.
        STYLEABLE_123 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969060, 2130969070, 2130969702, 2130969757};
        STYLEABLE_123_INDEX_0 = 0;
        STYLEABLE_123_INDEX_1 = 1;
        STYLEABLE_123_INDEX_2 = 2;
        STYLEABLE_123_INDEX_3 = 3;
        STYLEABLE_123_INDEX_4 = 4;
        STYLEABLE_123_INDEX_5 = 5;
        STYLEABLE_123_INDEX_6 = 6;
        STYLEABLE_123_INDEX_7 = 7;
        STYLEABLE_123_INDEX_8 = 8;
        STYLEABLE_123_INDEX_9 = 9;
        STYLEABLE_123_INDEX_10 = 10;
        // Position 11 is skipped here and 13 below, matching the declared fields.
        STYLEABLE_123_INDEX_12 = 12;
        STYLEABLE_123_INDEX_14 = 14;
        STYLEABLE_124 = new int[]{2130969752};
        STYLEABLE_124_INDEX_0 = 0;
        // Sixty-eight values, seven lower then sixty-one upper; index fields are assigned for all
        // positions except 46, 58 and 59.
        STYLEABLE_125 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968691, 2130968692,
                2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
                2130968701, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968978,
                2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968988, 2130968989, 2130968990,
                2130968991, 2130968992, 2130968993, 2130968994, 2130968998, 2130969084, 2130969085, 2130969086,
                2130969087, 2130969093, 2130969094, 2130969095, 2130969096, 2130969333, 2130969492, 2130969493,
                2130969494, 2130969495, 2130969496, 2130969507, 2130969508, 2130969509, 2130969521, 2130969522,
                2130969523, 2130969579, 2130969582, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627,
                2130969659, 2130969660, 2130969661};
        STYLEABLE_125_INDEX_0 = 0;
        STYLEABLE_125_INDEX_1 = 1;
        STYLEABLE_125_INDEX_2 = 2;
        STYLEABLE_125_INDEX_3 = 3;
        STYLEABLE_125_INDEX_4 = 4;
        STYLEABLE_125_INDEX_5 = 5;
        STYLEABLE_125_INDEX_6 = 6;
        STYLEABLE_125_INDEX_7 = 7;
        STYLEABLE_125_INDEX_8 = 8;
        STYLEABLE_125_INDEX_9 = 9;
        STYLEABLE_125_INDEX_10 = 10;
        STYLEABLE_125_INDEX_11 = 11;
        STYLEABLE_125_INDEX_12 = 12;
        STYLEABLE_125_INDEX_13 = 13;
        STYLEABLE_125_INDEX_14 = 14;
        STYLEABLE_125_INDEX_15 = 15;
        STYLEABLE_125_INDEX_16 = 16;
        STYLEABLE_125_INDEX_17 = 17;
        STYLEABLE_125_INDEX_18 = 18;
        STYLEABLE_125_INDEX_19 = 19;
        STYLEABLE_125_INDEX_20 = 20;
        STYLEABLE_125_INDEX_21 = 21;
        STYLEABLE_125_INDEX_22 = 22;
        STYLEABLE_125_INDEX_23 = 23;
        STYLEABLE_125_INDEX_24 = 24;
        STYLEABLE_125_INDEX_25 = 25;
        STYLEABLE_125_INDEX_26 = 26;
        STYLEABLE_125_INDEX_27 = 27;
        STYLEABLE_125_INDEX_28 = 28;
        STYLEABLE_125_INDEX_29 = 29;
        STYLEABLE_125_INDEX_30 = 30;
        STYLEABLE_125_INDEX_31 = 31;
        STYLEABLE_125_INDEX_32 = 32;
        STYLEABLE_125_INDEX_33 = 33;
        STYLEABLE_125_INDEX_34 = 34;
        STYLEABLE_125_INDEX_35 = 35;
        STYLEABLE_125_INDEX_36 = 36;
        STYLEABLE_125_INDEX_37 = 37;
        STYLEABLE_125_INDEX_38 = 38;
        STYLEABLE_125_INDEX_39 = 39;
        STYLEABLE_125_INDEX_40 = 40;
        STYLEABLE_125_INDEX_41 = 41;
        STYLEABLE_125_INDEX_42 = 42;
        STYLEABLE_125_INDEX_43 = 43;
        STYLEABLE_125_INDEX_44 = 44;
        STYLEABLE_125_INDEX_45 = 45;
        // Jumps from 45 to 47, matching the declared fields.
        STYLEABLE_125_INDEX_47 = 47;
        STYLEABLE_125_INDEX_48 = 48;
        STYLEABLE_125_INDEX_49 = 49;
        STYLEABLE_125_INDEX_50 = 50;
        STYLEABLE_125_INDEX_51 = 51;
        STYLEABLE_125_INDEX_52 = 52;
        STYLEABLE_125_INDEX_53 = 53;
        STYLEABLE_125_INDEX_54 = 54;
        STYLEABLE_125_INDEX_55 = 55;
        STYLEABLE_125_INDEX_56 = 56;
        STYLEABLE_125_INDEX_57 = 57;
        // Jumps from 57 to 60, matching the declared fields.
        STYLEABLE_125_INDEX_60 = 60;
        STYLEABLE_125_INDEX_61 = 61;
        STYLEABLE_125_INDEX_62 = 62;
        STYLEABLE_125_INDEX_63 = 63;
        STYLEABLE_125_INDEX_64 = 64;
        STYLEABLE_125_INDEX_65 = 65;
        STYLEABLE_125_INDEX_66 = 66;
        STYLEABLE_125_INDEX_67 = 67;
        // One lower value then two adjacent upper ones, each named.
        STYLEABLE_126 = new int[]{16842804, 2130968984, 2130968985};
        STYLEABLE_126_INDEX_0 = 0;
        STYLEABLE_126_INDEX_1 = 1;
        STYLEABLE_126_INDEX_2 = 2;
        // Thirty values, two lower and twenty-eight upper, with no index fields; it shares several
        // values with STYLEABLE_1 at different positions.
        STYLEABLE_127 = new int[]{16842927, 16843072, 2130968709, 2130968812, 2130968813, 2130968874, 2130968875, 2130968876,
                2130968877, 2130968878, 2130968879, 2130969313, 2130969315, 2130969381, 2130969389, 2130969460,
                2130969461, 2130969519, 2130969654, 2130969656, 2130969657, 2130969788, 2130969792, 2130969793,
                2130969794, 2130969795, 2130969796, 2130969797, 2130969799, 2130969800};
        // Seven lower values are followed by a single upper one, 2130968655, at the last position.
        STYLEABLE_128 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655};
        STYLEABLE_129 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969823};
        STYLEABLE_130 = new int[]{16842960, 2130968645, 2130968867, 2130968868, 2130968967, 2130969217, 2130969424, 2130969497,
                2130969621, 2130969824, 2130969826};
        STYLEABLE_131 = new int[]{2130968871, 2130969549, 2130969550, 2130969551, 2130969552};
        STYLEABLE_132 = new int[]{16842752, 16842970, 2130969483, 2130969486, 2130969767};
        STYLEABLE_133 = new int[]{16842964, 2130968655, 2130968656};
        // A single value; 16842948 also opens STYLEABLE_35, STYLEABLE_36, STYLEABLE_38 and
        // STYLEABLE_63.
        STYLEABLE_134 = new int[]{16842948};
        // Final assignment of the block. No assignment here reads another field, so the order of
        // steps does not change any value, but dropping or repeating one is a compile error
        // because each blank final needs exactly one assignment.
        STYLEABLE_135 = new int[]{16842960, 16842994, 16842995};
    }
}
