/*
 * Answers whether open chats are on by looking up the OPEN_CHATS feature in the app settings on
 * each call.
 */
package mobi.garlavel.messenger2.criterion;

import javax.inject.Inject;

import mobi.garlavel.app.features.FeatureName;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting;

/**
 * Whether the open chats are on (chat_open_chats).
 */
public class OpenChatEnabledCriterion {

	private final GarlaVelAppFeaturesHelper featuresHelper;

	@Inject
	public OpenChatEnabledCriterion(GarlaVelAppFeaturesHelper featuresHelper) {
		this.featuresHelper = featuresHelper;
	}

	public boolean isOpenChatEnabled() {
		return isFeatureEnabled(FeatureName.OPEN_CHATS);
	}

	private boolean isFeatureEnabled(String featureName) {
		GarlaVelTypedAppSetting setting = featuresHelper.getSettings().get(featureName);
		// A feature missing from the settings counts as off.
		return setting != null && setting.isEnabled();
	}
}
