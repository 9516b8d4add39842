package mobi.garlavel.gallery.collective.ab;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.controllers.VersionManager;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.tutorials.TutorialFirstLaunchProvider;

/**
 * The hide-collective experiment: new users do not see the collective feed during their first
 * session, day or week.
 */
@Singleton
public class HideCollectiveCriterion {

	private static final int DAYS_IN_WEEK = 7;

	private final GarlaVelAppExperimentsHelper experimentsHelper;
	private final VersionManager versionManager;
	private final TutorialFirstLaunchProvider firstLaunchProvider;

	@Inject
	public HideCollectiveCriterion(GarlaVelAppExperimentsHelper experimentsHelper,
								   VersionManager versionManager,
								   TutorialFirstLaunchProvider firstLaunchProvider) {
		this.experimentsHelper = experimentsHelper;
		this.versionManager = versionManager;
		this.firstLaunchProvider = firstLaunchProvider;
	}

	public boolean isCollectiveHidden() {
		switch (experimentsHelper.getHideCollective().getHideCollectiveType()) {
			case SESSION:
				return firstLaunchProvider.isFirstLaunch();
			case DAY:
				return versionManager.getAppAgeInDays() < 1;
			case WEEK:
				return versionManager.getAppAgeInDays() < DAYS_IN_WEEK;
			default:
				return false;
		}
	}
}
