/*
 * A menu item whose title is always empty: both title getters return an empty string, and both
 * title setters ignore their input and return this item unchanged.
 */
package app.menu;

import android.view.MenuItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlankTitleMenuItem extends MenuItemBase {

    public BlankTitleMenuItem(int id, int group, int order) {
        super(id, group, order);
    }

    // Defaults group and order to 0 when the matching mask bit is set
    public BlankTitleMenuItem(int id, int group, int order, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with group 5 and order 3 gives group 0 and order 3; mask 6 zeroes both.
        // The id is passed through unchanged.
        this(id, (mask & 2) != 0 ? 0 : group, (mask & 4) != 0 ? 0 : order);
    }

    @Override // BaseMenuItem
    public CharSequence getTitle() {
        return "";
    }

    @Override // BaseMenuItem, android.view.MenuItem
    public CharSequence getTitleCondensed() {
        return "";
    }

    @Override // BaseMenuItem
    public MenuItem setTitle(int resId) {
        return this;
    }

    @Override // BaseMenuItem
    public MenuItem setTitle(CharSequence title) {
        return this;
    }
}
