/*
 * Drives one activity's in-app update through Play Core in a fixed order. start() looks up update
 * info, and offerUpdate shows a dialog. startUpdateFlow launches the store's flow for a result.
 * The outcome comes back through handleActivityResult, which the activity must call from its own
 * result callback, or, in flexible mode, through install-state updates handled by onInstallState.
 * The four listeners are optional fields read at each step, so a null one is skipped and one set
 * late misses earlier events.
 */
package com.app.vianet.util.updatemanager;

import android.app.Activity;
import android.content.IntentSender;

import androidx.appcompat.app.AlertDialog;

import com.app.vianet.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * In-app update for one activity: asks the store whether an update is available, offers it, runs
 * the store's update flow in the chosen mode (AppUpdateType: 0 flexible, 1 immediate) and reports
 * to the listeners. When no update is available the flow ends as if the offer was declined: the action
 * listener's onCancel runs.
 */
public final class UpdateManager {
    /**
     * handleActivityResult ignores every other request code, so the activity can pass all of its
     * results through.
     */
    public static final int UPDATE_REQUEST_CODE = 1100;

    private final Activity activity;
    private final AppUpdateManager appUpdateManager;
    /**
     * Kept as one object because registerListener and unregisterListener must receive the same
     * instance; writing this::onInstallState at each call would make a new object that unregister
     * could not match.
     */
    private final InstallStateUpdatedListener installListener = this::onInstallState;
    /**
     * Defaults to 0, which is AppUpdateType.FLEXIBLE; start() checks isUpdateTypeAllowed with this
     * value, so it must be set before start().
     */
    private int updateMode;
    private UpdateStateListener stateListener;
    private UpdateProgressListener progressListener;
    private UpdateActionListener actionListener;
    private UpdateCompletionListener completionListener;

    private UpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    /**
     * Each call builds a new manager with its own AppUpdateManager and no listeners.
     */
    public static UpdateManager getInstance(Activity activity) {
        return new UpdateManager(activity);
    }

    public UpdateManager setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
        return this;
    }

    public void setStateListener(UpdateStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setProgressListener(UpdateProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setActionListener(UpdateActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCompletionListener(UpdateCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void start() {
        // A failed lookup, an update that is not available, or one not allowed in updateMode all
        // end in onCancel. For example, with mode immediate and only flexible allowed, no dialog
        // shows.
        appUpdateManager.getAppUpdateInfo().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful() && task.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && task.getResult().isUpdateTypeAllowed(updateMode)) {
                offerUpdate(task.getResult());
            } else if (actionListener != null) {
                actionListener.onCancel();
            }
        });
    }

    private void offerUpdate(AppUpdateInfo info) {
        // Because the dialog is not cancelable, it closes only through one of its two buttons, and
        // each close reports onConfirm or onCancel.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_available_title)
                .setMessage(R.string.update_available_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update_now, (dialog, which) -> {
                    if (actionListener != null) {
                        // onConfirm is reported before the flow starts, so it still runs when the
                        // launch then fails and onFailure follows.
                        actionListener.onConfirm();
                    }
                    startUpdateFlow(info);
                })
                .setNegativeButton(R.string.update_later, (dialog, which) -> {
                    if (actionListener != null) {
                        actionListener.onCancel();
                    }
                })
                .show();
    }

    private void startUpdateFlow(AppUpdateInfo info) {
        if (updateMode == AppUpdateType.FLEXIBLE) {
            // Registered before the flow launches so that no install state is missed; in immediate
            // mode no listener is registered.
            appUpdateManager.registerListener(installListener);
        }
        try {
            appUpdateManager.startUpdateFlowForResult(info, updateMode, activity, UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            // On a failed launch the listener is removed again, which also happens in immediate
            // mode where it was never added.
            appUpdateManager.unregisterListener(installListener);
            if (completionListener != null) {
                completionListener.onFailure();
            }
        }
    }

    /**
     * The store's flow answers here. An immediate update that was accepted is done; a flexible one
     * goes on downloading and ends in onInstallState.
     */
    public void handleActivityResult(int requestCode, int resultCode) {
        if (requestCode != UPDATE_REQUEST_CODE) {
            return;
        }
        // Any result other than RESULT_OK drops the install listener and reports onFailure in both
        // modes, while a flexible RESULT_OK does nothing here.
        if (resultCode != Activity.RESULT_OK) {
            appUpdateManager.unregisterListener(installListener);
            if (completionListener != null) {
                completionListener.onFailure();
            }
        } else if (updateMode == AppUpdateType.IMMEDIATE && completionListener != null) {
            completionListener.onSuccess();
        }
    }

    private void onInstallState(InstallState state) {
        if (stateListener != null) {
            stateListener.onStatus(state.installStatus());
        }
        switch (state.installStatus()) {
            case InstallStatus.DOWNLOADING:
                if (progressListener != null) {
                    progressListener.onProgress(state.bytesDownloaded(), state.totalBytesToDownload());
                }
                break;
            case InstallStatus.DOWNLOADED:
                appUpdateManager.unregisterListener(installListener);
                // The listener is dropped first so later states stop arriving, then completeUpdate
                // asks the store to install the download.
                appUpdateManager.completeUpdate();
                if (completionListener != null) {
                    completionListener.onSuccess();
                }
                break;
            case InstallStatus.FAILED:
            case InstallStatus.CANCELED:
                appUpdateManager.unregisterListener(installListener);
                if (stateListener != null) {
                    // Failed and canceled installs both pass the install error code to onError,
                    // then call onFailure.
                    stateListener.onError(state.installErrorCode());
                }
                if (completionListener != null) {
                    completionListener.onFailure();
                }
                break;
            default:
                break;
        }
    }

    public interface UpdateStateListener {
        void onStatus(int status);

        void onError(int errorType);
    }

    public interface UpdateProgressListener {
        void onProgress(long bytesDownloaded, long totalBytes);
    }

    public interface UpdateActionListener {
        void onConfirm();

        void onCancel();
    }

    public interface UpdateCompletionListener {
        void onSuccess();

        void onFailure();
    }
}
