/*
 * ConstraintHelper base that can push its own visibility and elevation onto the views it
 * references. init reads the layout attributes and turns on applyVisibility or applyElevation only
 * when the matching attribute is present. onAttachedToWindow then copies the helper's visibility
 * to each referenced view and adds the helper's elevation to their translationZ. Later changes to
 * visibility or elevation, and the pre-layout pass, go through applyLayoutFeatures.
 */
package constraint;

import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.solver.widgets.VirtualLayout;

/**
 * Helper class for helper object that need to effect other view's visibilities.
 * <p/>
 * This is use to define visibility property that a virtual view object can set the
 * visibility property of other views.
 */
public abstract class VisibilityHelper extends androidx.constraintlayout.widget.ConstraintHelper {

    /**
     * Both flags start false and are set only by init, from the attributes found there.
     */
    public boolean applyElevation;
    public boolean applyVisibility;

    protected VisibilityHelper() {
        super(null);
    }

    // Does nothing by default; subclasses may override it.
    public void applyLayoutFeatures(VirtualLayout container, int layoutDirection, int cellSize) {
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // The loop visits only the indexes that carry a value, so each flag depends on whether
            // its attribute is present, not on what it is set to.
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.layoutAttrs);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == Styleable.layoutAttrsVisibility) {
                    applyVisibility = true;
                } else if (attr == Styleable.layoutAttrsElevation) {
                    applyElevation = true;
                }
            }
            // Recycled once the flags are read; the TypedArray must not be used after this.
            a.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is propagated unless init(AttributeSet) set at least one flag.
        if (applyVisibility || applyElevation) {
            ViewParent par = getParent();
            if (par instanceof ConstraintLayout) {
                ConstraintLayout parent = (ConstraintLayout) par;
                int visibility = getVisibility();
                float elevation = 0;
                // getElevation exists only from API 21, so on older releases elevation stays 0 and
                // nothing is added.
                if (Build.VERSION.SDK_INT >= 21) {
                    elevation = getElevation();
                }
                // mCount and mIds come from ConstraintHelper; an id with no matching child in the
                // parent is skipped.
                for (int i = 0; i < mCount; i++) {
                    int id = mIds[i];
                    View view = parent.getViewById(id);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        if (applyElevation && elevation > 0) {
                            if (Build.VERSION.SDK_INT >= 21) {
                                // Elevation is added to the view's existing translationZ rather
                                // than replacing it: a view at translationZ 2 under a helper with
                                // elevation 4 ends at 6.
                                view.setTranslationZ(view.getTranslationZ() + elevation);
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }
}
