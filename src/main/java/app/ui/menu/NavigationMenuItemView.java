/*
 * Adapts a view holding an icon frame and a text label to the MenuItem interface through
 * MenuItemBase. Both views forward clicks, with this item, to the listener from getClickListener.
 * The title is stored in and read from the label's text.
 */
package app.ui.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.menu.MenuItemBase;

public final class NavigationMenuItemView extends MenuItemBase {

    public final Context context;
    public final View view;
    public final FrameLayout iconView;
    public final TextView labelView;

    public NavigationMenuItemView(
            Context context,
            int itemId,
            int groupId,
            int itemOrder,
            FrameLayout iconView,
            TextView labelView,
            View view
    ) {
        super(itemId, groupId, itemOrder);
        this.context = context;
        this.iconView = iconView;
        this.labelView = labelView;
        this.view = view;
        // getClickListener is called on each click, not at construction, so a listener set after
        // this constructor runs is the one invoked.
        iconView.setOnClickListener(v -> getClickListener().invoke(this));
        labelView.setOnClickListener(v -> getClickListener().invoke((this)));
    }


    public View getView() {
        return view;
    }

    public FrameLayout getIconView() {
        return iconView;
    }


    @Override
    public CharSequence getTitle() {
        return labelView.getText();
    }

    @Override
    public CharSequence getTitleCondensed() {
        // No separate condensed title is kept, so this always matches getTitle.
        return labelView.getText();
    }

    public TextView getLabelView() {
        return labelView;
    }

    @Override
    public MenuItem setTitle(int title) {
        // getString resolves the resource id; the String then picks the CharSequence overload, not
        // this int one, so there is no recursion.
        String text = context.getString(title);
        setTitle(text);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        labelView.setText(title);
        return this;
    }
}
