package constraint;

import androidx.constraintlayout.widget.R;

/**
 * The layout attributes of constraintlayout that VisibilityHelper reads: the ConstraintLayout_Layout styleable and
 * the positions of android:visibility and android:elevation in it.
 */
final class Styleable {
    static final int[] layoutAttrs = R.styleable.ConstraintLayout_Layout;
    static final int layoutAttrsVisibility = R.styleable.ConstraintLayout_Layout_android_visibility;
    static final int layoutAttrsElevation = R.styleable.ConstraintLayout_Layout_android_elevation;

    private Styleable() {
    }
}
