package app.menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.ActionMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A menu item that lives outside any Menu, known by id, group and order; subclasses give the
 * title. The click listener is told which item was clicked.
 */
public abstract class MenuItemBase extends ActionMenuItem {
    private Function1<? super MenuItem, Unit> clickListener;

    public MenuItemBase(int id, int group, int order) {
        super(null, group, id, 0, order, null);
    }

    public final Function1<? super MenuItem, Unit> getClickListener() {
        return clickListener;
    }

    public final void setClickListener(Function1<? super MenuItem, Unit> listener) {
        this.clickListener = listener;
    }
}
