/*
 * Keeps one static reference for each of four dialog slots (loading, alert, message and success),
 * plus the flag that guards the loading dialog. DialogUtils reads and replaces them through the
 * shared companion instance, whose methods only forward to the static getters and setters, so
 * every caller sees the same dialogs and flag. A dialog stays referenced here until a later call
 * replaces it or a setter stores null.
 */
package app.ui;

import android.app.Dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogHolder {
    public static final Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public static final Dialog getAlertDialog() {
        return alertDialog;
    }

    public static final Dialog getMessageDialog() {
        return messageDialog;
    }

    public static final Dialog getSuccessDialog() {
        return successDialog;
    }

    public static final boolean getCanShowLoading() {
        return canShowLoading;
    }
    public static final void setLoadingDialog(Dialog dialog) {
        loadingDialog = dialog;
    }

    public static final void setAlertDialog(Dialog dialog) {
        alertDialog = dialog;
    }

    public static final void setMessageDialog(Dialog dialog) {
        messageDialog = dialog;
    }

    public static final void setSuccessDialog(Dialog dialog) {
        successDialog = dialog;
    }

    public static final void setCanShowLoading(boolean value) {
        canShowLoading = value;
    }

    /**
     * Each slot holds at most one dialog. A show call in DialogUtils stores its new Dialog here,
     * and the dismiss helpers look it up here, so they only reach the latest dialog of that kind.
     */
    public static Dialog loadingDialog;

    public static  Dialog alertDialog;

    public static  Dialog messageDialog;

    public static Dialog successDialog;

    // false while the loading dialog is up, so it is not opened twice
    public static boolean canShowLoading = true ;
    @NotNull
    public static final DialogHolder.Companion companion = new DialogHolder.Companion((DefaultConstructorMarker)null);
    public static final class Companion {
        @Nullable
        public final Dialog getLoadingDialog() {
            return DialogHolder.getLoadingDialog();
        }

        @Nullable
        public final Dialog getAlertDialog() {
            return DialogHolder.getAlertDialog();
        }

        @Nullable
        public final Dialog getMessageDialog() {
            return DialogHolder.getMessageDialog();
        }

        @Nullable
        public final Dialog getSuccessDialog() {
            return DialogHolder.getSuccessDialog();
        }


        public final boolean getCanShowLoading() {
            return DialogHolder.getCanShowLoading();
        }

        public final void setLoadingDialog(@Nullable Dialog dialog) {
            DialogHolder.setLoadingDialog(dialog);
        }

        public final void setAlertDialog(@Nullable Dialog dialog) {
            DialogHolder.setAlertDialog(dialog);
        }

        public final void setMessageDialog(@Nullable Dialog dialog) {
            DialogHolder.setMessageDialog(dialog);
        }

        public final void setSuccessDialog(@Nullable Dialog dialog) {
            DialogHolder.setSuccessDialog(dialog);
        }

        public final void setCanShowLoading(boolean value) {
            DialogHolder.setCanShowLoading(value);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
