/*
 * Builds, shows and dismisses the app's loading, alert, message and success dialogs, keeping the
 * current one of each kind in DialogHolder so a later call or a button handler can find it. For
 * the alert, message and success kinds, a show call first dismisses the dialog already in that
 * slot. It then creates a new Dialog on the given Context, sets its layout, finds its views, wires
 * click listeners and shows it. The loading kind is guarded by the canShowLoading flag instead.
 * Fragment variants take the fragment's Context, and the end of the file adds other names that
 * forward to these methods. Exceptions inside the show and dismiss bodies are caught, so a failure
 * before the final show leaves the new dialog unshown instead of crashing the caller.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.app.vianet.R;
import com.app.vianet.data.request.DialogYesClicked;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every member is static and keeps no state of its own; the dialogs and the loading flag live in
 * DialogHolder.
 */
@SuppressLint({"SetTextI18n"})

public final class DialogUtils {
    // Resets canShowLoading on every call, whether or not a loading dialog was showing. Any
    // exception is swallowed without logging.
    public static final void dismissLoadingDialog() {
        try {
            DialogHolder.Companion holder = DialogHolder.companion;
            holder.setCanShowLoading(true);
            // The dialog is read back from the holder before each use. The not-null checks after
            // the first read pass as long as nothing writes the slot in between, and dismiss runs
            // only for a dialog that is showing.
            if (holder.getLoadingDialog() != null) {
                Dialog dialog = holder.getLoadingDialog();
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    dialog = holder.getLoadingDialog();
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    // Dismisses whatever dialog sits in the message slot, which showMessageDialog and
    // showSimpleMessage both fill, so it closes the latest of either. Unlike dismissLoadingDialog
    // it touches no flag. A null slot or a dialog that is not showing is a no-op, and any
    // exception is swallowed.
    public static final void dismissMessageDialog() {
        try {
            DialogHolder.Companion holder = DialogHolder.companion;
            if (holder.getMessageDialog() != null) {
                Dialog dialog = holder.getMessageDialog();
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    dialog = holder.getMessageDialog();
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    // Same steps for the success slot: null or hidden dialogs are left alone, and exceptions are
    // swallowed without logging.
    public static final void dismissSuccessDialog() {
        try {
            DialogHolder.Companion holder = DialogHolder.companion;
            if (holder.getSuccessDialog() != null) {
                Dialog dialog = holder.getSuccessDialog();
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    dialog = holder.getSuccessDialog();
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    // Shows a two-button dialog with a title, a message and an animation chosen by cameFrom. A Yes
    // press is reported through EventBus with the same cameFrom, so the subscriber can tell which
    // caller asked. The dialog is not cancelable, so only the No and Yes buttons close it. Any
    // exception while building it is printed and swallowed, but a null argument makes the checks
    // above the try throw.
    public static final void showAlertDialog(@NotNull Context context, @NotNull String altertTtile, @NotNull String message, @NotNull String cameFrom) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(altertTtile, "altertTtile");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cameFrom, "cameFrom");

        try {
            DialogHolder.Companion holder = DialogHolder.companion;
            // The old alert is closed before the slot is overwritten; once replaced, it would have
            // no reference left here for No, Yes or a later call to dismiss.
            dismissQuietly(holder.getAlertDialog());
            holder.setAlertDialog(new Dialog(context));
            Dialog dialog = holder.getAlertDialog();
            if (dialog != null) {
                dialog.setContentView(R.layout.loading_alert);
            }

            dialog = holder.getAlertDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }

            dialog = holder.getAlertDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // A ColorDrawable of 0 is fully transparent, so only the layout's own
                    // background shows.
                    window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
                }
            }

            dialog = holder.getAlertDialog();
            Dialog activeDialog;
            if ((dialog != null ? dialog.isShowing() : false)) {
                activeDialog = holder.getAlertDialog();
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
            }

            dialog = holder.getAlertDialog();
            Intrinsics.checkNotNull(dialog);
            // Each lookup must find a view. A missing id makes the not-null check throw, the catch
            // below prints it, and the new dialog is never shown even though it already sits in
            // the holder.
            View view = dialog.findViewById(R.id.tv_alert_msg);
            Intrinsics.checkNotNullExpressionValue(view, "dialogAlertDialog!!.find\u2026ewById(R.id.tv_alert_msg)");
            TextView tvAlertMsg = (TextView)view;
            activeDialog = holder.getAlertDialog();
            Intrinsics.checkNotNull(activeDialog);
            view = activeDialog.findViewById(R.id.tv_alert_desc);
            Intrinsics.checkNotNullExpressionValue(view, "dialogAlertDialog!!.find\u2026wById(R.id.tv_alert_desc)");
            TextView tvAlertDesc = (TextView)view;
            activeDialog = holder.getAlertDialog();
            Intrinsics.checkNotNull(activeDialog);
            view = activeDialog.findViewById(R.id.tv_no_alert);
            Intrinsics.checkNotNullExpressionValue(view, "dialogAlertDialog!!.findViewById(R.id.tv_no_alert)");
            TextView tvNoAlert = (TextView)view;
            activeDialog = holder.getAlertDialog();
            Intrinsics.checkNotNull(activeDialog);
            view = activeDialog.findViewById(R.id.tv_yes_alert);
            Intrinsics.checkNotNullExpressionValue(view, "dialogAlertDialog!!.find\u2026ewById(R.id.tv_yes_alert)");
            TextView tvYesAlert = (TextView)view;
            activeDialog = holder.getAlertDialog();
            Intrinsics.checkNotNull(activeDialog);
            view = activeDialog.findViewById(R.id.animation_success);
            Intrinsics.checkNotNullExpressionValue(view, "dialogAlertDialog!!.find\u2026d(R.id.animation_success)");
            // The view must be a LottieAnimationView, which extends ImageView; any other view type
            // throws ClassCastException into the same catch.
            ImageView animationSucess = (ImageView)((LottieAnimationView)view);
            activeDialog = holder.getAlertDialog();
            Intrinsics.checkNotNull(activeDialog);
            view = activeDialog.findViewById(R.id.animation_alert);
            Intrinsics.checkNotNullExpressionValue(view, "dialogAlertDialog!!.find\u2026yId(R.id.animation_alert)");
            ImageView animationCross = (ImageView)((LottieAnimationView)view);
            // The match is exact and case-sensitive. cameFrom "payment" shows the cross animation
            // and hides the success one, while any other value, such as "Payment" or "reward",
            // shows the success animation. INVISIBLE keeps the hidden view's space in the layout.
            if (Intrinsics.areEqual(cameFrom, "payment")) {
                animationSucess.setVisibility(View.INVISIBLE);
                animationCross.setVisibility(View.VISIBLE);
            } else {
                animationSucess.setVisibility(View.VISIBLE);
                animationCross.setVisibility(View.INVISIBLE);
            }

            tvAlertMsg.setText(altertTtile);
            tvAlertDesc.setText(message);
            // No only closes the dialog. Yes first posts the event and then closes it, and its
            // lambda captures cameFrom from this call.
            tvNoAlert.setOnClickListener((View.OnClickListener) (v) -> onAlertNoClick(v));
            tvYesAlert.setOnClickListener((View.OnClickListener) (v) -> onAlertYesClick(cameFrom, v));

            dialog = holder.getAlertDialog();

            // A newly built dialog is not showing, so this shows it; the check keeps show from
            // running twice on one dialog.
            if ((dialog != null ? !dialog.isShowing(): false)) {
                activeDialog = holder.getAlertDialog();
                if (activeDialog != null) {
                    activeDialog.show();
                }
            }
        } catch (Exception e) {
            // On failure, the old alert has already been dismissed and the slot may hold the
            // unshown new one.
            e.printStackTrace();

        }

    }

    // Uses the fragment's Context. A fragment with none makes the not-null check throw
    // NullPointerException to the caller, outside any try.
    public static final void showAlertDialogFromFragment(@NotNull Fragment fragment, @NotNull String title, @NotNull String message, @NotNull String cameFrom) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cameFrom, "cameFrom");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        showAlertDialog(context, title, message, cameFrom);
    }

    // Closes the dialog now in the alert slot. That is the one whose button was pressed, as long
    // as no later showAlertDialog has replaced it.
    public static final void onAlertNoClick(View it) {
        DialogHolder.Companion holder = DialogHolder.companion;
        Dialog dialog = holder.getAlertDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    // Posts DialogYesClicked(true, cameFrom) on the default EventBus before dismissing, so
    // subscribers still get the event although the dialog then closes. A null cameFrom throws
    // before anything is posted.
    public static final void onAlertYesClick(String $cameFrom, View it) {
        Intrinsics.checkNotNullParameter($cameFrom, "$cameFrom");
        EventBus.getDefault().post(new DialogYesClicked(true, $cameFrom));
        DialogHolder.Companion holder = DialogHolder.companion;
        Dialog dialog = holder.getAlertDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    // Same as showLoadingWithMessage with an empty message, so it shares the canShowLoading guard.
    public static final void showLoading(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        showLoadingWithMessage(context, "");
    }

    // Creates at most one loading dialog at a time. Calls made while canShowLoading is false do
    // nothing. The flag goes back to true through dismissLoadingDialog, the cross button, or a
    // failed attempt to show.
    public static final void showLoadingWithMessage(@NotNull Context context, @NotNull String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");

        try {
            DialogHolder.Companion holder = DialogHolder.companion;
            if (holder.getCanShowLoading()) {
                // The flag drops before the dialog is built. A second call that arrives while this
                // one is shown then returns at once instead of stacking another loading dialog.
                holder.setCanShowLoading(false);
                // Unlike the other show methods, this does not dismiss the dialog already in the
                // slot. It relies on the flag, which in this class is set true again only by
                // dismissLoadingDialog, onLoadingCrossClick and the catch below.
                holder.setLoadingDialog(new Dialog(context, R.style.FullScreenDialog));
                Dialog dialog = holder.getLoadingDialog();
                if (dialog != null) {
                    dialog.setContentView(R.layout.loading_dialog);
                }

                dialog = holder.getLoadingDialog();
                if (dialog != null) {
                    // Not cancelable, so the back key cannot close it. If it could, the flag would
                    // stay false and later showLoading calls would be ignored.
                    dialog.setCancelable(false);
                }

                dialog = holder.getLoadingDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(17170445);
                    }

                }

                dialog = holder.getLoadingDialog();
                Dialog activeDialog;
                ImageView imgCross;
                if ((dialog != null ? dialog.isShowing() : false)) {
                    activeDialog = holder.getLoadingDialog();
                    if (activeDialog != null) {
                        activeDialog.dismiss();
                    }
                }

                dialog = holder.getLoadingDialog();
                if (dialog != null) {

                    // findViewById returns null when the layout lacks the cross view, and this
                    // path tolerates that: the dialog is still shown, just without a close button.
                    imgCross = (ImageView)dialog.findViewById(R.id.cross_dialog);
                } else {
                    imgCross = null;
                }

                if (imgCross != null){
                    // The cross dismisses the dialog and re-enables loading through
                    // onLoadingCrossClick.
                    imgCross.setOnClickListener((View.OnClickListener) (v)-> onLoadingCrossClick(v));
                }

                dialog = holder.getLoadingDialog();

                if ((dialog != null ? !dialog.isShowing(): false)) {
                    activeDialog = holder.getLoadingDialog();
                    if (activeDialog != null) {
                        activeDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Re-enables the guard so one failed attempt does not block every later call to show a
            // loading dialog.
            DialogHolder.companion.setCanShowLoading(true);
        }

    }

    public static final void showLoadingFromFragment(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        showLoading(context);
    }

    // Dismisses without checking isShowing and resets canShowLoading, matching
    // dismissLoadingDialog but outside any try.
    public static final void onLoadingCrossClick(View it) {
        DialogHolder.Companion holder = DialogHolder.companion;
        Dialog dialog = holder.getLoadingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        holder.setCanShowLoading(true);
    }

    // Shows a one-button message dialog. It keeps Dialog's default cancelability, so back can
    // close it, and the OK button dismisses it through onMessageOkClick. Exceptions while building
    // it are printed and swallowed.
    public static final void showMessageDialog(@NotNull Context context, @NotNull String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");

        try {
            DialogHolder.Companion holder = DialogHolder.companion;
            // The message slot is shared with showSimpleMessage, so this also closes a dialog that
            // showSimpleMessage left open.
            dismissQuietly(holder.getMessageDialog());
            holder.setMessageDialog(new Dialog(context));
            Dialog dialog = holder.getMessageDialog();
            if (dialog != null) {
                dialog.setContentView(R.layout.dailog_msg);
            }

            dialog = holder.getMessageDialog();
            if (dialog != null) {
                dialog.dismiss();
            }

            dialog = holder.getMessageDialog();
            Intrinsics.checkNotNull(dialog);
            // As in showAlertDialog, a missing id throws inside the try and the dialog is never
            // shown.
            View view = dialog.findViewById(R.id.tv_alert_desc);
            Intrinsics.checkNotNullExpressionValue(view, "dialogMsgDialog!!.findViewById(R.id.tv_alert_desc)");
            TextView tvAlertDesc = (TextView)view;
            dialog = holder.getMessageDialog();
            Intrinsics.checkNotNull(dialog);
            view = dialog.findViewById(R.id.tv_ok_alert);
            Intrinsics.checkNotNullExpressionValue(view, "dialogMsgDialog!!.findViewById(R.id.tv_ok_alert)");
            TextView tvOkAlert = (TextView)view;
            dialog = holder.getMessageDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
                }
            }

            tvAlertDesc.setText(message);
            // The handler reads the slot at click time and dismisses whatever message dialog is
            // there then.
            tvOkAlert.setOnClickListener((View.OnClickListener) (v)->onMessageOkClick(v));

            dialog = holder.getMessageDialog();

            if ((dialog != null ? !dialog.isShowing(): false)) {
                Dialog activeDialog = holder.getMessageDialog();
                if (activeDialog != null) {
                    activeDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Needs an attached fragment; a null Context throws NullPointerException to the caller before
    // any dialog work.
    public static final void showMessageDialogFromFragment(@NotNull Fragment fragment, @NotNull String message) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        showMessageDialog(context, message);
    }

    public static final void onMessageOkClick(View it) {
        DialogHolder.Companion holder = DialogHolder.companion;
        Dialog dialog = holder.getMessageDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    // Builds the same layout and views as showMessageDialog and fills the same shared message
    // slot, so each of the two replaces the other. The OK handler differs only in name.
    public static final void showSimpleMessage(@NotNull Context context, @NotNull String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");

        try {
            DialogHolder.Companion holder = DialogHolder.companion;
            dismissQuietly(holder.getMessageDialog());
            holder.setMessageDialog(new Dialog(context));
            Dialog dialog = holder.getMessageDialog();
            if (dialog != null) {
                dialog.setContentView(R.layout.dailog_msg);
            }

            dialog = holder.getMessageDialog();
            if (dialog != null) {
                dialog.dismiss();
            }

            dialog = holder.getMessageDialog();
            Intrinsics.checkNotNull(dialog);
            View view = dialog.findViewById(R.id.tv_alert_desc);
            Intrinsics.checkNotNullExpressionValue(view, "dialogMsgDialog!!.findViewById(R.id.tv_alert_desc)");
            TextView tvAlertDesc = (TextView)view;
            dialog = holder.getMessageDialog();
            Intrinsics.checkNotNull(dialog);
            view = dialog.findViewById(R.id.tv_ok_alert);
            Intrinsics.checkNotNullExpressionValue(view, "dialogMsgDialog!!.findViewById(R.id.tv_ok_alert)");
            TextView tvOkAlert = (TextView)view;
            dialog = holder.getMessageDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
                }
            }

            tvAlertDesc.setText(message);
            tvOkAlert.setOnClickListener((View.OnClickListener) (v)-> onSimpleMessageOkClick(v));

            dialog = holder.getMessageDialog();

            if ((dialog != null ? !dialog.isShowing(): false)) {
                Dialog activeDialog = holder.getMessageDialog();
                if (activeDialog != null) {
                    activeDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Same effect as onMessageOkClick: it dismisses the current message-slot dialog.
    public static final void onSimpleMessageOkClick(View it) {
        DialogHolder.Companion holder = DialogHolder.companion;
        Dialog dialog = holder.getMessageDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    // Shows a one-button success dialog that is not cancelable, so only its OK button or
    // dismissSuccessDialog closes it. The previous success dialog is dismissed first, and
    // exceptions are printed and swallowed.
    public static final void showSuccessDialog(@NotNull Context context, @NotNull String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");

        try {
            DialogHolder.Companion holder = DialogHolder.companion;
            dismissQuietly(holder.getSuccessDialog());
            holder.setSuccessDialog(new Dialog(context));
            Dialog dialog = holder.getSuccessDialog();
            if (dialog != null) {
                dialog.setContentView(R.layout.loading_sucess);
            }

            dialog = holder.getSuccessDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }

            dialog = holder.getSuccessDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
                }
            }

            dialog = holder.getSuccessDialog();
            Dialog activeDialog;
            if ((dialog != null ? dialog.isShowing() : false)) {
                activeDialog = holder.getSuccessDialog();
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
            }

            dialog = holder.getSuccessDialog();
            Intrinsics.checkNotNull(dialog);
            // A missing view id or a null slot throws here and lands in the catch, leaving the new
            // dialog unshown.
            View view = dialog.findViewById(R.id.tv_success_msg);
            Intrinsics.checkNotNullExpressionValue(view, "dialogSuccessDialog!!.fi\u2026ById(R.id.tv_success_msg)");
            TextView tvSucessMsg = (TextView)view;
            activeDialog = holder.getSuccessDialog();
            Intrinsics.checkNotNull(activeDialog);
            view = activeDialog.findViewById(R.id.tv_ok_success);
            Intrinsics.checkNotNullExpressionValue(view, "dialogSuccessDialog!!.fi\u2026wById(R.id.tv_ok_success)");
            TextView tvOkSucess = (TextView)view;
            tvSucessMsg.setText(message);
            // OK reads the slot when clicked, so it closes the latest success dialog.
            tvOkSucess.setOnClickListener((View.OnClickListener) (v)->  onSuccessOkClick(v));

            dialog = holder.getSuccessDialog();

            if ((dialog != null ? !dialog.isShowing(): false)) {
                Dialog shownDialog = holder.getSuccessDialog();
                if (shownDialog != null) {
                    shownDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // The fragment must be attached; a null Context throws NullPointerException outside any try.
    public static final void showSuccessDialogFromFragment(@NotNull Fragment fragment, @NotNull String message) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        showSuccessDialog(context, message);
    }

    public static final void onSuccessOkClick(View it) {
        DialogHolder.Companion holder = DialogHolder.companion;
        Dialog dialog = holder.getSuccessDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    // Null or hidden dialogs are skipped. An exception from dismiss is printed, not rethrown, so
    // the show method calling this goes on to build its new dialog.
    private static void dismissQuietly(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The names below are the other names screens use for the dialogs above; each forwards to one.

    public static final void showLoader(@NotNull Fragment fragment) {
        showLoadingFromFragment(fragment);
    }

    public static final void showProgress(@NotNull Context context) {
        showLoading(context);
    }

    // hideLoader, hideLoading and hideProgress make the same call, and each also resets
    // canShowLoading.
    public static final void hideLoader() {
        dismissLoadingDialog();
    }

    public static final void hideLoading() {
        dismissLoadingDialog();
    }

    public static final void hideProgress() {
        dismissLoadingDialog();
    }

    public static final void showMessage(@NotNull Context context, @NotNull String message) {
        showMessageDialog(context, message);
    }

    // Error text goes to the message dialog, which back can cancel, not to the alert dialog.
    public static final void showError(@NotNull Fragment fragment, @NotNull String message) {
        showMessageDialogFromFragment(fragment, message);
    }

    // Forwards to the fragment form of the success dialog, so a detached fragment throws.
    public static final void showSuccess(@NotNull Fragment fragment, @NotNull String message) {
        showSuccessDialogFromFragment(fragment, message);
    }

    // The Yes button posts DialogYesClicked with cameFrom, as showAlertDialog does.
    public static final void showConfirmDialog(@NotNull Context context, @NotNull String title, @NotNull String message, @NotNull String cameFrom) {
        showAlertDialog(context, title, message, cameFrom);
    }

    // Fragment form of showConfirmDialog; it needs an attached fragment.
    public static final void showConfirmDialogFromFragment(@NotNull Fragment fragment, @NotNull String title, @NotNull String message, @NotNull String cameFrom) {
        showAlertDialogFromFragment(fragment, title, message, cameFrom);
    }
}
