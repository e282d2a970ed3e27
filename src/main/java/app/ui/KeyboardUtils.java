package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;

/**
 * Soft keyboard and snackbar helpers for screens.
 */
public final class KeyboardUtils {

    // visible true asks for the keyboard on view; false hides it from view's window.
    public static final void setKeyboardVisible(@NotNull View view, @NotNull Context context, boolean visible) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        if (visible) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void hideKeyboard(@NotNull View view, @NotNull Context context, boolean visible) {
        setKeyboardVisible(view, context, visible);
    }

    public static final void setKeyboardVisibility(@NotNull View view, @NotNull Context context, boolean visible) {
        setKeyboardVisible(view, context, visible);
    }

    public static final void toggleKeyboard(@NotNull View view, @NotNull Context context, boolean visible) {
        setKeyboardVisible(view, context, visible);
    }

    // Shows message in a long snackbar at the bottom of view's screen.
    public static final void showSnackbar(@NotNull View view, @NotNull String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static final void showMessage(@NotNull View view, @NotNull String message) {
        showSnackbar(view, message);
    }
}
