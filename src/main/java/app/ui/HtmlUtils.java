package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.app.vianet.R;
import com.app.vianet.data.response.ToolTipResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.viewmodel.ToolTipViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * HTML text, tooltip sheets, the phone dialer and small text helpers used by screens.
 */
public final class HtmlUtils {

    @NotNull
    public static final Spanned fromHtml(@NotNull String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static final boolean isValidEmail(@NotNull CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // Opens the dialer with the number filled in; the user places the call.
    public static final void dialNumber(@NotNull Context context, @NotNull String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static final void showToast(@NotNull Context context, @NotNull String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // Bit 2 of mask gives the default duration, Toast.LENGTH_SHORT.
    public static final void showToast(@NotNull Context context, @NotNull String message, int duration, int mask, Object marker) {
        Toast.makeText(context, message, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration).show();
    }

    // The current year, shown after the copyright owner.
    @NotNull
    public static final String copyrightYear() {
        return " " + Calendar.getInstance().get(Calendar.YEAR);
    }

    // Used in file names, so it holds no separators other than the underscore.
    @NotNull
    public static final String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * Opens an empty tooltip sheet and asks viewModel for the tooltips. The screen keeps the sheet
     * and, when the tooltips arrive, fills it with bindToolTip and its own key.
     */
    @NotNull
    public static final BottomSheetDialog showToolTipDialog(@NotNull ToolTipViewModel viewModel, @NotNull Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet_tooltip);
        dialog.show();
        // Asked once the caller has kept the sheet: a reply that comes back at once would otherwise find none to fill.
        new Handler(Looper.getMainLooper()).post(viewModel::getToolTipData);
        return dialog;
    }

    /**
     * Puts the title and HTML description of the tooltip whose slug is key into the sheet. A key
     * with no tooltip leaves the sheet as it is.
     */
    public static final void bindToolTip(@NotNull ToolTipResponse response, @NotNull BottomSheetDialog dialog, @NotNull String key) {
        for (ToolTipResponse.Response toolTip : response.getResponse()) {
            if (key.equals(toolTip.getSlug())) {
                TextView title = dialog.findViewById(R.id.tv_tooltip_title);
                TextView description = dialog.findViewById(R.id.tv_tooltip_description);
                if (title != null) {
                    title.setText(toolTip.getTitle());
                }
                if (description != null) {
                    description.setText(fromHtml(toolTip.getDescription()));
                    description.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return;
            }
        }
    }
}
