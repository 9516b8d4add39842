package mobi.garlavel.gallery.collective.ab;

import java.util.concurrent.TimeUnit;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * The hide-collective experiment: new users do not see the collective feed during their first
 * session, day or week. The first session lasts until a second launch is recorded; the app's age
 * counts from the first launch (none recorded yet is age 0). Built by AppModule.
 */
public class HideCollectiveCriterion {

	private static final int DAYS_IN_WEEK = 7;

	private final Prefs prefs;
	private final GarlaVelAppExperimentsHelper experimentsHelper;

	public HideCollectiveCriterion(Prefs prefs,
								   GarlaVelAppExperimentsHelper experimentsHelper,
								   GarlaVelAppFeaturesHelper featuresHelper) {
		this.prefs = prefs;
		this.experimentsHelper = experimentsHelper;
	}

	public boolean isCollectiveHidden() {
		switch (experimentsHelper.getHideCollective().getHideCollectiveType()) {
			case SESSION:
				return !prefs.has(Prefs.PREF_SECOND_LAUNCH);
			case DAY:
				return getAppAgeInDays() < 1;
			case WEEK:
				return getAppAgeInDays() < DAYS_IN_WEEK;
			default:
				return false;
		}
	}

	private long getAppAgeInDays() {
		long firstLaunchTime = prefs.getLong(Prefs.PREF_FIRST_LAUNCH, 0);
		if (firstLaunchTime <= 0) {
			return 0;
		}
		return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunchTime);
	}
}
