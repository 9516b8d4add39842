package mobi.garlavel.gallery.vertical;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

@Singleton
public class VerticalFeedCriterion implements Criterion {

	private final GarlaVelAppExperimentsHelper appExperimentsHelper;

	@Inject
	public VerticalFeedCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
		this.appExperimentsHelper = appExperimentsHelper;
	}

	private boolean isVerticalFeedV1Enabled() {
		return appExperimentsHelper.getVerticalFeed().isVerticalFeedEnabled();
	}

	/**
	 * The barrel experiment overrides both V1 and V2. If the barrel is enabled, the vertical feed
	 * is off.
	 */
	public boolean isVerticalFeedEnabled() {
		return (isVerticalFeedV1Enabled() || isVerticalFeedV2Enabled())
				&& !appExperimentsHelper.getVerticalFeedBarrel().isFeedEnabled();
	}

	/**
	 * Also checks the barrel, so direct V2 checks agree with isVerticalFeedEnabled.
	 */
	public boolean isVerticalFeedV2Enabled() {
		return appExperimentsHelper.getVerticalFeedV2().isVerticalFeedV2Enabled()
				&& !appExperimentsHelper.getVerticalFeedBarrel().isFeedEnabled();
	}
}
