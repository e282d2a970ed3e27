/*
 * Shared activity base: the base context goes through LanguageUtils before it is attached, each
 * lifecycle callback logs a per-class tag, and onCreate inflates the subclass's layout and then
 * styles the status bar. Implementing BaseFragment.BaseListener lets any BaseFragment attach to
 * these activities without the onAttach exception.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.app.vianet.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.LogTags;
import app.ui.AppLog;

import kc.LanguageUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements BaseFragment.BaseListener {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void attachBaseContext(Context base) {
        // Wrapping has to happen before super.attachBaseContext, because the context handed to
        // super becomes the activity's base; a null base fails the check.
        LanguageUtils.Companion wrapper = LanguageUtils.Companion;
        Intrinsics.checkNotNull(base);
        super.attachBaseContext(wrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.logDebug(LogTags.tagFor(this) + "onCreate");
        super.onCreate(savedInstanceState);
        // getLayoutResId is read during this onCreate, so a subclass must answer it before any of
        // its own onCreate code that follows the super call.
        setContentView(getLayoutResId());
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        // The system UI visibility flag is applied only on API 23 and later; the window flag and
        // the white status-bar colour are set on every version.
        if (Build.VERSION.SDK_INT >= 23) {
            window.getDecorView().setSystemUiVisibility(8192);
        }
        window.setStatusBarColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDestroy() {
        AppLog.logDebug(LogTags.tagFor(this) + "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AppLog.logDebug(LogTags.tagFor(this) + "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        AppLog.logDebug(LogTags.tagFor(this) + "onResume");
        super.onResume();
    }

    public abstract int getLayoutResId();
}
