package mobi.garlavel.gallery.vertical;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;

@Singleton
public class VerticalFeedBarrelCriterion implements Criterion {

	private final RecommendedFeedCriterion recommendedFeedCriterion;
	private final GarlaVelAppExperimentsHelper appExperimentsHelper;

	@Inject
	public VerticalFeedBarrelCriterion(RecommendedFeedCriterion recommendedFeedCriterion,
									   GarlaVelAppExperimentsHelper appExperimentsHelper) {
		this.recommendedFeedCriterion = recommendedFeedCriterion;
		this.appExperimentsHelper = appExperimentsHelper;
	}

	/**
	 * The recommended feed takes precedence; while it is on, the barrel is off whatever the
	 * experiment says.
	 */
	public boolean isVerticalBarrelFeedEnabled() {
		if (recommendedFeedCriterion.isRecommendedFeedEnabled()) {
			return false;
		}
		return appExperimentsHelper.getVerticalFeedBarrel().isFeedEnabled();
	}
}
