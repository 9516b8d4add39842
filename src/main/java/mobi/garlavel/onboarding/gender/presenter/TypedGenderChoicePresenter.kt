package mobi.garlavel.onboarding.gender.presenter

import mobi.garlavel.arch.view.Presenter

/**
 * The presenter of the gender buttons that the experiment in force picks.
 */
interface TypedGenderChoicePresenter : Presenter
