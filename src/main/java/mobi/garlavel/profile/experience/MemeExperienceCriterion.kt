package mobi.garlavel.profile.experience

import javax.inject.Inject
import mobi.garlavel.config.Config

/**
 * Whether the flavour opens the full meme experience screen from the profile.
 */
class MemeExperienceCriterion @Inject constructor(private val config: Config) {

    fun isFullMemeExperienceEnabled(): Boolean = config.isFullMemeExperienceEnabled
}
