/*
 * Tracks launch history in preferences: the first launch time, the first-install version, the
 * second launch and the last launch. forgeHistory records the install version and tells the
 * tutorial provider whether this is a first launch. On a fresh install it has to run before
 * onStart, because onStart writes the first-launch time, and forgeHistory would then store no
 * version. getAppAgeInDays, getMajorMinorVersion and isUpdatedVersion derive their values from
 * these stored entries.
 */
package mobi.garlavel.app.controllers;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.analytics.flyer.AppsFlyerLogger;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.common.extensions.KotlinExtensionsKt;
import mobi.garlavel.common.mobi.garlavel.installation.FirstInstallationRepository;
import mobi.garlavel.config.Project;
import mobi.garlavel.gallery.tutorials.TutorialFirstLaunchProvider;
import mobi.garlavel.helpers.VersionNameProvider;

@Singleton
public class VersionManager {

    /**
     * Set in onStart when no first-launch time is found, and never cleared, so it stays true for
     * the rest of the process once set.
     */
    private boolean isFirstLaunchSession;
    /**
     * Zero means not loaded yet. getFirstLaunchTime re-reads preferences while the cache is zero,
     * so the time onStart writes is picked up on the next call.
     */
    private long cachedFirstLaunchTime = 0L;
    /**
     * Seven days, or 604800000 ms, between launches before onStart marks the app as long unused.
     */
    private static final long unusedThresholdMillis = TimeUnit.DAYS.toMillis(7);
    private final TutorialFirstLaunchProvider tutorialFirstLaunchProvider;
    private final Prefs prefs;
    private final FirstInstallationRepository firstInstallationRepository;
    private final AppsFlyerLogger appsFlyerLogger;

    @Inject
    public VersionManager(TutorialFirstLaunchProvider tutorialFirstLaunchProvider,
                          Prefs prefs,
                          FirstInstallationRepository firstInstallationRepository,
                          AppsFlyerLogger appsFlyerLogger) {
        this.tutorialFirstLaunchProvider = tutorialFirstLaunchProvider;
        this.prefs = prefs;
        this.firstInstallationRepository = firstInstallationRepository;
        this.appsFlyerLogger = appsFlyerLogger;
    }

    /**
     * @return VersionNameProvider.getVersionName() for GARLAVEL, GARLAVEL_X and IDP, otherwise
     * VersionNameProvider.getPlatformVersionName()-VersionNameProvider.getVersionName()
     */
    private String getProjectVersionName() {
        switch (Project.getCurrent()) {
            case GARLAVEL:
            case GARLAVEL_X:
            case IDP:
                return VersionNameProvider.getVersionName();
            default:
                return String.format("%s-%s", VersionNameProvider.getPlatformVersionName(), VersionNameProvider.getVersionName());
        }
    }

    public void forgeHistory() {
        long firstLaunchTime = prefs.getLong("pref.first_launch", -1);
        String firstInstallVersion = prefs.getString("pref.first_install_version", null);
        tutorialFirstLaunchProvider.setFirstLaunch(firstLaunchTime == -1);
        // A stored version is never overwritten. When no version is stored but a launch time
        // exists, the null or empty value is written back unchanged, leaving the install version
        // unknown.
        if (!TextUtils.isEmpty(firstInstallVersion)) {
            return;
        }
        if (firstLaunchTime < 0) {
            firstInstallVersion = getProjectVersionName();
        }
        prefs.putString("pref.first_install_version", firstInstallVersion);
    }

    public int getAppAgeInDays() {
        if (getFirstLaunchTime() == 0) {
            return 0;
        }
        // Truncates toward zero: a first launch 36 hours ago gives 1 day.
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - getFirstLaunchTime());
    }

    public Long getFirstLaunchTime() {
        if (cachedFirstLaunchTime == 0L) {
            cachedFirstLaunchTime = prefs.getLong("pref.first_launch", 0);
        }
        return cachedFirstLaunchTime;
    }

    @Nullable
    public String getMajorMinorVersion() {
        String version;
        switch (Project.getCurrent()) {
            case GARLAVEL:
            case GARLAVEL_X:
            case IDP:
                version = getFirstInstallVersion();
                break;
            default:
                version = getFirstInstallVersion();
                if (TextUtils.isEmpty(version)) {
                    break;
                }
                // keep only the part after the last hyphen
                int apkVersionHyphenIndex = version.lastIndexOf("-");
                if (apkVersionHyphenIndex == -1) {
                    break;
                }
                version = version.substring(apkVersionHyphenIndex + 1);
        }
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        // The +1 starts the next search after the first dot; with no dot at all, indexOf gives -1
        // and the search starts at 0. Example: 1.2.3 gives a start of 2 and a second dot at 3, so
        // the result is 1.2.
        int firstDotIndex = version.indexOf(".") + 1;
        int secondDotIndex = version.indexOf(".", firstDotIndex);
        if (secondDotIndex == -1) {
            // Falls back to a hyphen after the first dot, so 1.2-beta yields 1.2; a version with
            // neither, such as 1.2, is returned unchanged.
            secondDotIndex = version.indexOf("-", firstDotIndex);
            if (secondDotIndex == -1) {
                return version;
            }
        }
        return version.substring(0, secondDotIndex);
    }

    public boolean isUpdatedVersion() {
        String installedVersion = getFirstInstallVersion();
        // False when no install version is stored, so such installs never count as updated.
        return !TextUtils.isEmpty(installedVersion) && !TextUtils.equals(getProjectVersionName(), installedVersion);
    }

    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getFirstLaunchTime() <= 0) {
            prefs.putLong("pref.first_launch", currentTimeMillis);

            firstInstallationRepository.initInstallDay(KotlinExtensionsKt.currentUtcDay());
            isFirstLaunchSession = true;
        }
        long secondLaunchTime = prefs.getLong("pref.second_launch", -1);
        // Logged once: never in the session that set the first launch, and only while no
        // second-launch time is stored.
        if (!isFirstLaunchSession && secondLaunchTime <= 0) {
            appsFlyerLogger.trackAppOpenedSecondTime();
            prefs.putLong("pref.second_launch", System.currentTimeMillis());
        }
        long lastLaunchTime = prefs.getLong("pref.last_launch", -1);
        // The previous last-launch time must be read before it is overwritten below. Example: a
        // last launch 8 days ago gives true, 6 days ago gives false, and no stored value (-1)
        // gives false.
        boolean appProbablyUnused = lastLaunchTime > 0 && currentTimeMillis - lastLaunchTime >= unusedThresholdMillis;
        prefs.putBoolean("pref.app_long_time_unused", appProbablyUnused);
        prefs.putLong("pref.last_launch", currentTimeMillis);
    }

    @Nullable
    private String getFirstInstallVersion() {
        return prefs.getString("pref.first_install_version", null);
    }
}
