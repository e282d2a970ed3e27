/*
 * On each resume, this activity sets listeners on the update manager and starts an update check in
 * mode 1. Cancelling the update calls the view model's getIsLogged. Finishing the update also
 * calls getIsLogged, but only when exitOnBack is false. onCreate attaches an observer to the view
 * model's login live data, and each value it emits goes to navigateNext, which picks the next
 * screen. onCreate also subscribes to a Firebase messaging topic and logs whether that
 * subscription succeeded.
 */
package com.app.vianet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.app.vianet.MainActivity;
import com.app.vianet.R;
import com.app.vianet.util.updatemanager.UpdateManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui2.BaseActivity;
import app.util.LogTags;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.AppLog;
import app.ui.NotificationTopics;
import app.viewmodel.CommonDatabaseViewModel;

/*
Runs the update check, then opens the main screen or the start screen depending on the login state
 */
public final class SplashScreenActivity extends BaseActivity {

    // When set, the end of the update flow closes the app instead of going on to the next screen
    public boolean exitOnBack = true;
    /**
     * Nothing is built until the first getValue. Then SplashViewModelInit resolves the view model
     * through Koin, with a null qualifier, scope and parameters.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new SplashViewModelInit(this, null, null, null));


    public final CommonDatabaseViewModel getViewModel() {
        return (CommonDatabaseViewModel) viewModelLazy.getValue();
    }

    /**
     * Assigned in onResume, so checkForUpdate and onActivityResult need onResume to have run
     * first.
     */
    public UpdateManager mUpdateManager;

    public SplashScreenActivity() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash_screen;
    }


    /**
     * Starts whatever flow the manager runs for mode 1, using the listeners set just before in
     * onResume.
     */
    public final void checkForUpdate() {
        mUpdateManager.setUpdateMode(1).start();
    }


    public final void observeNavigation() {
        // The observer is tied to this activity's lifecycle, so values are only delivered while it
        // is active.
        getViewModel().isLoggedLiveData().observe(this, (b) -> navigateNext(SplashScreenActivity.this, b));
    }

    public static final void onDownloadProgress(long bytesDownloaded, long totalBytes) {

    }

    /**
     * A null value is ignored and nothing opens. Otherwise the launch waits 1000 ms on the main
     * looper. For example, true opens MainActivity with 0, and false opens MainScreenActivity with
     * false and an empty string.
     */
    public static final void navigateNext(SplashScreenActivity splashScreenActivity, Boolean b) {
        if (b != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (b) {
                    splashScreenActivity.startActivity(MainActivity.Companion.createIntent(splashScreenActivity, 0));
                } else {

                    splashScreenActivity.startActivity(MainScreenActivity.launcher.newIntent(splashScreenActivity, false, ""));
                }

            }, 1000);
        }
    }

    public static final void logTopicSubscription(SplashScreenActivity splashScreenActivity, Task task) {
        // The log line joins the activity's tag, the topic and the task's success flag.
        AppLog.logDebug(LogTags.getTag(splashScreenActivity) + "Firebase subscribe to topic " + NotificationTopics.getNotificationTopic() + " - " + task.isSuccessful());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are passed on; the data intent is not.
        mUpdateManager.handleActivityResult(requestCode, resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is registered here, before onResume runs the update check, so it is already
        // in place when the update listeners call getIsLogged.
        observeNavigation();
        FirebaseMessaging.getInstance().subscribeToTopic(NotificationTopics.getNotificationTopic()).addOnCompleteListener(task -> logTopicSubscription(SplashScreenActivity.this, task));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getInstance runs on every resume, and all four listeners are set again each time.
        mUpdateManager = UpdateManager.getInstance(this);
        mUpdateManager.setStateListener(new SplashScreenUpdateListener());
        mUpdateManager.setProgressListener((bytesDownloaded, totalBytes) ->
                SplashScreenActivity.onDownloadProgress(bytesDownloaded, totalBytes));
        mUpdateManager.setActionListener(new UpdateManager.UpdateActionListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                getViewModel().getIsLogged();
            }
        });
        mUpdateManager.setCompletionListener(new UpdateManager.UpdateCompletionListener() {
            @Override
            public void onSuccess() {
                // exitOnBack starts as true, so by default both success and failure call
                // finishAffinity and do not navigate.
                if (exitOnBack) {
                    finishAffinity();
                } else {
                    getViewModel().getIsLogged();
                }
            }

            @Override
            public void onFailure() {
                if (exitOnBack) {
                    finishAffinity();
                } else {
                    getViewModel().getIsLogged();
                }
            }
        });
        checkForUpdate();
    }

    public Map<Integer, View> viewCache;

}
