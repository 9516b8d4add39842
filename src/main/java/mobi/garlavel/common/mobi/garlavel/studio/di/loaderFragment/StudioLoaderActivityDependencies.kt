/*
 * Activity-level objects the loading-dialog component needs: the studio navigator and the two
 * criteria, supplied by whatever the host activity provides.
 */
package mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment

import mobi.garlavel.challenges.ChallengesCriterion
import mobi.garlavel.studio.StudioNavigator
import mobi.garlavel.studio.ab.StudioCriterion

interface StudioLoaderActivityDependencies {

    val studioNavigator: StudioNavigator

    val challengesCriterion: ChallengesCriterion

    val studioCriterion: StudioCriterion
}
