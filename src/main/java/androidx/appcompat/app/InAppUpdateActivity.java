/*
 * Runs a flexible in-app update through the Play Core update manager when the remote
 * CHECK_APP_UPDATE flag is on. The first checkAppUpdate call creates the manager, registers an
 * install-state listener and starts the update flow if one is available. Later calls only look for
 * a finished download. Once a download is done, whether reported by the listener or found by
 * either check, a single dialog offers to install it. The manager and listener are shared fields,
 * released when installation is reported or the activity is destroyed.
 */
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.ads.R;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.concurrent.atomic.AtomicBoolean;

public class InAppUpdateActivity extends AppCompatActivity {

    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 123456;
    /**
     * True while the install prompt is showing, so several triggers produce only one dialog;
     * cleared on dismiss.
     */
    private final AtomicBoolean completeUpdate = new AtomicBoolean();
    private InstallStateUpdatedListener installStateUpdatedListener;
    private AppUpdateManager appUpdateManager;

    /**
     * DOWNLOADED prompts the user to apply the update; INSTALLED leaves nothing to watch, so the
     * listener and manager are released.
     */
    private void handleInstallState(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupDialogForCompleteUpdate();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            removeInstallStateUpdateListener();
        }
    }

    /**
     * Nulling both fields means the next checkAppUpdate takes the setup branch again and registers
     * a new listener.
     */
    private void removeInstallStateUpdateListener() {
        try {
            if (appUpdateManager != null && installStateUpdatedListener != null) {
                appUpdateManager.unregisterListener(installStateUpdatedListener);
            }
        } catch (Throwable ignore) { // NOSONAR
        }
        appUpdateManager = null;
        installStateUpdatedListener = null;
    }

    /**
     * Does nothing if the manager was released before the info callback ran.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            if (appUpdateManager != null) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                        FLEXIBLE_APP_UPDATE_REQ_CODE);
            }
        } catch (Throwable ignore) {// NOSONAR
            // ignore
        }
    }

    /**
     * Does nothing unless remote config allows it; exceptions from creating or querying the
     * manager are swallowed.
     */
    public void checkAppUpdate() {
        // check app update config on Remote
        if (isRequestUpdateApp()) {
            try {
                if (appUpdateManager != null) {
                    // The manager already exists, so setup has run before; this only re-prompts
                    // when the download is done.
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            popupDialogForCompleteUpdate();
                        }
                    });
                } else {
                    // The listener is registered before the query so that state changes from the
                    // flow started below reach handleInstallState.
                    installStateUpdatedListener = this::handleInstallState;
                    appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
                    appUpdateManager.registerListener(installStateUpdatedListener);
                    // Try starting a flexible update.
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                        // Starts the flow only when an update is available and flexible mode is
                        // allowed; otherwise a download left over from earlier still gets the
                        // install prompt.
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            // Start an update.
                            startUpdateFlow(appUpdateInfo);
                        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            popupDialogForCompleteUpdate();
                        }
                    });
                }
            } catch (Throwable ignore) {// NOSONAR
                // ignore
            }
        }
    }

    /**
     * Check app update config on Remote
     */
    public boolean isRequestUpdateApp() {
        return AdRemoteConfig.getInstances().getValue("CHECK_APP_UPDATE", false);
    }

    /**
     * getAndSet shows the dialog only when none is open. The prompt cannot be cancelled by back or
     * outside taps, only by its buttons. Later just closes it, and any dismissal clears the flag
     * so the next DOWNLOADED event can prompt again.
     */
    public synchronized void popupDialogForCompleteUpdate() {
        if (!completeUpdate.getAndSet(true)) {
            new WeakAlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.ap_label_app_update_title)
                    .setMessage(R.string.ap_label_app_update_msg)
                    .setNegativeButton(R.string.ap_label_app_update_later, null)
                    .setPositiveButton(R.string.ap_label_app_update_apply, (di, i) -> {
                        try {
                            if (appUpdateManager != null) {
                                // completeUpdate installs the update that has already been
                                // downloaded.
                                appUpdateManager.completeUpdate();
                            }
                        } catch (Throwable ignore) {// NOSONAR
                            // ignore
                        }
                    })
                    .setOnDismissListener(di -> completeUpdate.set(false))
                    .show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so the manager no longer calls back into this destroyed
        // activity.
        removeInstallStateUpdateListener();
    }
}
