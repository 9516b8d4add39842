/*
 * Reports open chat announcements as on only when both the open chats feature and its announcement
 * feature are enabled. It reads the app settings afresh on each call.
 */
package mobi.garlavel.messenger2.criterion;

import javax.inject.Inject;

import mobi.garlavel.app.features.FeatureName;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting;

/**
 * Whether the open chats are announced in the chat list (chat_open_chats_announcement).
 */
public class OpenChatAnnouncementCriterion {

	private final GarlaVelAppFeaturesHelper featuresHelper;

	@Inject
	public OpenChatAnnouncementCriterion(GarlaVelAppFeaturesHelper featuresHelper) {
		this.featuresHelper = featuresHelper;
	}

	public boolean isOpenChatAnnouncementEnabled() {
		// The && short-circuits: with OPEN_CHATS off, the announcement setting is not even read,
		// and the answer is false.
		return isFeatureEnabled(FeatureName.OPEN_CHATS) && isFeatureEnabled(FeatureName.OPEN_CHATS_ANNOUNCEMENT);
	}

	private boolean isFeatureEnabled(String featureName) {
		GarlaVelTypedAppSetting setting = featuresHelper.getSettings().get(featureName);
		// A feature missing from the settings counts as off.
		return setting != null && setting.isEnabled();
	}
}
