/*
 * Decides whether the swipe intro should appear and records that it has, keeping one stored flag
 * per feed mode (vertical or not) plus a session flag. The mode is fixed at construction, and both
 * needShowIntro and onIntroShown act on that mode's flag.
 */
package mobi.garlavel.gallery.tutorials.intro

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.terms.model.UserUISessionStorage

@ActivityScope
open class IntroManager(
    userUISessionStorage: UserUISessionStorage,
    prefs: Prefs,
    verticalFeedCriterion: VerticalFeedCriterion,
    verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : Manager {

    private val sessionStorage = userUISessionStorage
    private val prefs = prefs
    /**
     * Evaluated once, so a criterion that changes later does not switch which flag this instance
     * uses.
     */
    private val verticalFeedEnabled = verticalFeedCriterion.isVerticalFeedEnabled ||
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled

    /**
     * Only the current mode's flag is kept, because writing one removes the other.
     */
    private fun markIntroShown() {
        sessionStorage.put("intro.shown", true)
        if (verticalFeedEnabled) {
            prefs.putBoolean("pref.vertical.intro.was.shown", true)
            prefs.remove("pref.intro.was.shown")
        } else {
            prefs.putBoolean("pref.intro.was.shown", true)
            prefs.remove("pref.vertical.intro.was.shown")
        }
    }

    open fun needShowIntro(): Boolean {
        if (verticalFeedEnabled) {
            // a user without any stored intro flag is marked as having seen the intro
            if (!introWasShown()) {
                markIntroShown()
            }
            // If only the non-vertical flag exists, nothing is marked here and this returns true.
            return !prefs.getBoolean("pref.vertical.intro.was.shown", false)
        } else {
            return !prefs.getBoolean("pref.intro.was.shown", false)
        }
    }

    /**
     * True when either key is stored, whatever its value.
     */
    open fun introWasShown(): Boolean {
        return prefs.has("pref.intro.was.shown") || prefs.has("pref.vertical.intro.was.shown")
    }

    open fun onIntroShown() {
        markIntroShown()
    }
}
