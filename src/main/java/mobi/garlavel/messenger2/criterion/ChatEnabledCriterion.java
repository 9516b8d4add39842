/*
 * Answers whether private chats are on by looking up the PRIVATE_CHATS feature in the app settings
 * on each call, so a change to the settings shows up at the next call.
 */
package mobi.garlavel.messenger2.criterion;

import javax.inject.Inject;

import mobi.garlavel.app.features.FeatureName;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting;

/**
 * Whether the private (direct and group) chats are on (chat_private_chats).
 */
public class ChatEnabledCriterion {

	private final GarlaVelAppFeaturesHelper featuresHelper;

	@Inject
	public ChatEnabledCriterion(GarlaVelAppFeaturesHelper featuresHelper) {
		this.featuresHelper = featuresHelper;
	}

	public boolean isChatEnabled() {
		return isFeatureEnabled(FeatureName.PRIVATE_CHATS);
	}

	private boolean isFeatureEnabled(String featureName) {
		GarlaVelTypedAppSetting setting = featuresHelper.getSettings().get(featureName);
		// A feature missing from the settings counts as off.
		return setting != null && setting.isEnabled();
	}
}
