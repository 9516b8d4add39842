package mobi.garlavel.gallery.tutorials;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether this run is the app's first launch; set once at start-up by the version manager.
 */
@Singleton
public class TutorialFirstLaunchProvider {

	private boolean firstLaunch;

	@Inject
	public TutorialFirstLaunchProvider() {
	}

	public boolean isFirstLaunch() {
		return firstLaunch;
	}

	public void setFirstLaunch(boolean firstLaunch) {
		this.firstLaunch = firstLaunch;
	}
}
