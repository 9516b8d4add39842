/*
 * Requests the runtime permissions named in the launching intent, then finishes with RESULT_OK
 * (passing back the original intent) or RESULT_CANCELED. onCreate collects the permissions and
 * checks whether any of them needs a rationale. On first creation only, onPostCreate either shows
 * PermissionRationaleDialog, whose OK button starts the request, or requests at once.
 * onRequestPermissionsResult records each denial in Prefs under "pref." plus the permission name.
 * A repeated denial with no rationale keeps the activity open, and onResumeFragments then shows
 * PermissionDeniedDialog, which either finishes or opens the app's settings page.
 */
package mobi.garlavel.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.ArraySet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import co.milavia.bricks.extras.prefs.PrefsEditor;
import co.milavia.bricks.utils.SdkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.prefs.Prefs;

public class PermissionActivity extends GarlaVelActivity implements PermissionRationaleDialog.Callback, PermissionDeniedDialog.Callback {
    public static final String INTENT_PERMISSION = "intent.permission";
    public static final String INTENT_MULTI_PERMISSION = "intent.multi.permission";
    public static final String INTENT_RATIONALE = "intent.rationale";
    private static final String ARG_SHOULD_SHOW_RATIONALE = "state.should_show_rationale";
    private static final int REQUEST_CODE = 0;
    /**
     * A set, so a permission given both singly and in the multi list is requested only once.
     */
    private final Set<String> requestedPermissions = new ArraySet<>(2);
    private boolean shouldShowRationale = false;
    /**
     * Set when a permission is denied again while no rationale was shown; the denied dialog is then shown on resume
     */
    private boolean deniedDialogPending = false;

    @NonNull
    private String[] getRequestablePermissions() {
        // Works on a copy, so requestedPermissions keeps the names used by the rationale check.
        // When SdkUtil.ge13Tiramisu() is true, READ_EXTERNAL_STORAGE is replaced by
        // READ_MEDIA_VIDEO and READ_MEDIA_IMAGES, each added only if missing. For example,
        // [READ_EXTERNAL_STORAGE, CAMERA] becomes [CAMERA, READ_MEDIA_VIDEO, READ_MEDIA_IMAGES].
        ArrayList<String> list = new ArrayList<>(requestedPermissions);
        if (SdkUtil.ge13Tiramisu()) {
            if (list.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                list.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!list.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                }
                if (!list.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        }
        // Coarse location is also added when only fine was requested, so [ACCESS_FINE_LOCATION]
        // becomes [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION].
        if (list.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Make sure ACCESS_COARSE_LOCATION is last in the list
            list.remove(Manifest.permission.ACCESS_COARSE_LOCATION);
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return list.toArray(new String[0]);
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, getRequestablePermissions(), REQUEST_CODE);
    }

    private void showDeniedDialog() {
        // Cleared first, so a later onResumeFragments does not show a second dialog.
        deniedDialogPending = false;
        PermissionDeniedDialog dialog = PermissionDeniedDialog.instance(R.string.permission_denied_text);
        dialog.show(getSupportFragmentManager(), "denied");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent.hasExtra(INTENT_PERMISSION)) {
            requestedPermissions.add(intent.getStringExtra(INTENT_PERMISSION));
        }
        if (intent.hasExtra(INTENT_MULTI_PERMISSION)) {
            ArrayList<String> list = intent.getStringArrayListExtra(INTENT_MULTI_PERMISSION);
            requestedPermissions.addAll(list);
        }
        for (String permission : requestedPermissions) {
            // The flags are OR-ed together, so a single permission that calls for a rationale
            // sends the whole batch through the rationale dialog.
            shouldShowRationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
    }

    @Override
    public void onDeniedDialogPreferencesClick() {
        Intent pickIntent = new Intent();
        pickIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        pickIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(pickIntent);
        // No setResult is called here, so the caller gets the Activity default result,
        // RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Skipped on recreation, so restoring the activity neither shows the rationale again nor
        // issues a second request.
        if (savedInstanceState == null) {
            boolean dialogShown = false;
            if (shouldShowRationale) {
                int messageId = getIntent().getIntExtra(INTENT_RATIONALE, 0);
                // If the extra is missing it reads as 0, which skips the dialog and requests
                // straight away.
                if (messageId > 0) {
                    dialogShown = true;
                    PermissionRationaleDialog rationaleDialog = PermissionRationaleDialog.instance(messageId);
                    rationaleDialog.show(getSupportFragmentManager(), "rationale");
                }
            }
            if (!dialogShown) {
                requestPermissions();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<String> permissionsList = new ArrayList<>(Arrays.asList(permissions));
        PrefsEditor prefs = Prefs.instance();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            String key = "pref." + permission;
            boolean granted = grantResults.length == 0 || grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                prefs.remove(key);
                // Granted names are removed from this list, leaving only the denied ones for the
                // all-granted check below.
                permissionsList.remove(permission);
                if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                    // A granted coarse location also resolves the fine location request
                    prefs.remove("pref." + Manifest.permission.ACCESS_FINE_LOCATION);
                    permissionsList.remove(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            } else {
                // A first denial only stores true under the key. A second denial, when no
                // rationale applied to this request, sets deniedDialogPending: for example, CAMERA
                // denied twice while shouldShowRationale is false leads to the denied dialog.
                boolean deniedBefore = prefs.getBoolean(key, false);
                if (!deniedBefore) {
                    prefs.putBoolean(key, true);
                }
                if (!shouldShowRationale && deniedBefore) {
                    deniedDialogPending = true;
                }
            }
        }
        // The length check keeps an empty result from counting as success. When the denied dialog
        // is pending, neither branch runs and the activity stays open for onResumeFragments.
        if (permissionsList.isEmpty() && permissions.length > 0) {
            // All requested permissions were granted
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        } else if (!deniedDialogPending) {
            // If at least one permission didn't have any rationale on previous request, show Denied dialog when
            // onResumeFragments() is called. Otherwise, just close the activity.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(ARG_SHOULD_SHOW_RATIONALE)) {
            shouldShowRationale = savedInstanceState.getBoolean(ARG_SHOULD_SHOW_RATIONALE);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The result callback can arrive before fragments resume, so the dialog is shown here
        // instead.
        if (deniedDialogPending) {
            showDeniedDialog();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_SHOULD_SHOW_RATIONALE, shouldShowRationale);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 26 (O) the orientation request is dropped. On every other level it is
        // passed to the superclass.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onDeniedDialogOkClick() {
        finish();
    }

    @Override
    public void onRationaleDialogOkClick() {
        requestPermissions();
    }
}
