/*
 * Binds a language-choice screen's layout to the MVI contract. It renders Model fields into the
 * views and turns continue-button and list-item clicks into UiEvents through dispatch. On Exit, it
 * reports completion and removes the fragment tagged "OnboardingTongue". All four views are looked
 * up from root at construction, so the layout must contain their ids.
 */
package mobi.garlavel.onboarding.tongue.ui.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import mobi.garlavel.R
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.tongue.ui.model.LanguageUiModel
import mobi.garlavel.onboarding.tongue.ui.recycler.OnboardingTongueAdapter
import mobi.garlavel.onboarding.tongue.ui.view.OnboardingTongueView.Command
import mobi.garlavel.onboarding.tongue.ui.view.OnboardingTongueView.Model
import mobi.garlavel.onboarding.tongue.ui.view.OnboardingTongueView.UiEvent

class OnboardingTongueViewImpl(
    private val activity: AppCompatActivity,
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    root: View
) : BaseMviView<Model, UiEvent>(), OnboardingTongueView {
    private val continueButton: Button = root.findViewById(R.id.onboardingTongueContinue)
    private val titleView: TextView = root.findViewById(R.id.onboardingTongueTitle)
    private val subTitleView: TextView = root.findViewById(R.id.onboardingTongueSubTitle)
    private val recyclerView: RecyclerView = root.findViewById(R.id.onboardingTongueRecyclerView)

    private val adapter = OnboardingTongueAdapter(this::onItemClicked)

    /**
     * Each diff entry calls its setter only when that field differs from the previous Model. For
     * example, a Model that changes only titleText triggers just titleView.setText.
     */
    override val renderer: ViewRenderer<Model> by lazy {
        diff {
            diff(get = Model::isButtonContinueEnabled, set = continueButton::setEnabled)
            diff(get = Model::titleText, set = titleView::setText)
            diff(get = Model::subTitleText, set = subTitleView::setText)
            diff(get = Model::buttonContinueText, set = continueButton::setText)
            diff(get = Model::languages, set = adapter::submitList)
            diff(get = Model::buttonContinueTextColor, set = continueButton::setTextColor)
        }
    }

    /**
     * Listeners and the adapter are attached once here; list-item clicks reach dispatch through
     * the adapter callback onItemClicked.
     */
    init {
        continueButton.setOnClickListener { dispatch(UiEvent.ContinueClicked) }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun closeFragment() {
        onboardingScreenInteractions.screenCompleted()
        val fragment =
            activity.supportFragmentManager.findFragmentByTag("OnboardingTongue")
        // screenCompleted has already run at this point, so completion is reported even when no
        // fragment with that tag exists and nothing is removed.
        if (fragment == null) {
            return
        }
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state, though the removal may then be lost on restore.
        activity.supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    private fun onItemClicked(model: LanguageUiModel) {
        dispatch(UiEvent.LanguageClicked(model))
    }

    override fun handleCommand(command: Command) {
        when (command) {
            Command.Exit -> closeFragment()
        }
    }
}
