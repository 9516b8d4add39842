package mobi.garlavel.studio.v2.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import dagger.Lazy;
import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.di.Injector;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.profile.schedule.ScheduleContentInfo;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.di.DaggerStudioComponent;
import mobi.garlavel.studio.di.StudioComponent;
import mobi.garlavel.studio.di.StudioComponentProvider;
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions;
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions;
import mobi.garlavel.studio.v2.main.model.StudioMediaContent;
import mobi.garlavel.studio.v2.main.viewmodel.StudioAuthViewModel;

/**
 * The studio: pick, edit and publish content. Its screens are fragments shown by the root
 * navigation controller and built on this activity's studio component. It opens on the content
 * choice screen, on the import of content shared from another app (ACTION_SEND), or on the edit of
 * a scheduled post. A user who is not logged in is sent to auth first.
 */
public class StudioActivityV2 extends GarlaVelActivity implements StudioComponentProvider {

    private static final String SCHEDULED_POST_INFO_KEY = "scheduled_post_info_key";

    @Inject
    AuthSessionManager authSessionManager;
    @Inject
    RootNavigationController rootNavigationController;
    @Inject
    StudioOpenInteractions studioOpenInteractions;
    @Inject
    StudioEditingInteractions studioEditingInteractions;
    @Inject
    Lazy<StudioAuthViewModel> studioAuthViewModel;
    @Inject
    Lazy<StudioAnalyticsManager> studioAnalyticsManager;

    private StudioComponent studioComponent;
    private boolean authJustStarted;

    @Override
    public StudioComponent getStudioComponent() {
        return studioComponent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The component must exist before super.onCreate, which restores the fragments that build
        // their own components on it.
        studioComponent = DaggerStudioComponent.factory().create(Injector.getAppComponent(), this);
        studioComponent.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_v2);
        if (savedInstanceState == null) {
            if (authSessionManager.isUserLoggedIn()) {
                openStart(getIntent());
            } else {
                studioAuthViewModel.get().setInAuthMode(true);
                authJustStarted = true;
                startActivity(Navigator.navigateToAuth(this, null));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        rootNavigationController.resume();
        // Back from auth: a logged-in user goes on into the studio, anyone else leaves it.
        StudioAuthViewModel authViewModel = studioAuthViewModel.get();
        boolean firstResumeBeforeAuth = authJustStarted;
        authJustStarted = false;
        if (authViewModel.isInAuthMode() && !firstResumeBeforeAuth) {
            authViewModel.setInAuthMode(false);
            if (authSessionManager.isUserLoggedIn()) {
                openStart(getIntent());
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        rootNavigationController.pause();
        super.onPause();
    }

    private void openStart(Intent intent) {
        ScheduleContentInfo scheduleContentInfo = intent.getParcelableExtra(SCHEDULED_POST_INFO_KEY);
        StudioMediaContent sharedContent = Intent.ACTION_SEND.equals(intent.getAction()) ? readSharedContent(intent) : null;
        if (scheduleContentInfo != null) {
            studioOpenInteractions.goToScheduledContentEdit(scheduleContentInfo);
        } else if (sharedContent != null) {
            studioOpenInteractions.importContent(sharedContent);
        } else {
            studioOpenInteractions.startStudio();
        }
    }

    /**
     * A shared file (EXTRA_STREAM) or a shared link (EXTRA_TEXT); null when the intent has
     * neither.
     */
    @Nullable
    private StudioMediaContent readSharedContent(Intent intent) {
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (stream != null) {
            String mimeType = intent.getType() != null ? intent.getType() : getContentResolver().getType(stream);
            return new StudioMediaContent(stream.toString(), stream, mimeType != null ? mimeType : "text/plain", "share",
                    null, stream, null, null, null, null, false);
        }
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            Uri uri = Uri.parse(text.trim());
            return new StudioMediaContent(text.trim(), uri, "text/plain", "share",
                    null, uri, null, null, null, null, false);
        }
        return null;
    }
}
