/*
 * Fills a three-button gender dialog with string resources and turns button clicks into the fixed
 * strings "female", "male" or "other", which it passes to GenderChoiceInteractions.genderChosen.
 * It implements TypedGenderChoicePresenter so that UserGenderChoicePresenter can attach it to the
 * same view. The base DefaultViewPresenter builds the holder through createViewHolder and then
 * calls attachInternal. The click subscription is handed to addDisposable so that detaching the
 * presenter releases it.
 */
package mobi.garlavel.onboarding.gender.presenter

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.onboarding.gender.interactions.GenderChoiceInteractions

/**
 * Non-AB specific logic of gender selection.
 */

class SimpleGenderChoicePresenter @Inject constructor(private val interactions: GenderChoiceInteractions) :
        DefaultViewPresenter<SimpleGenderChoicePresenter.SimpleGenderChoiceViewHolder>(),
        TypedGenderChoicePresenter {
    /**
     * Texts are set before click handling starts, so every button is labelled by the time a click
     * can be delivered.
     */
    override fun SimpleGenderChoiceViewHolder.attachInternal(args: Bundle) {
        bindTexts(this)
        subscribeToGenderClicks(this)
    }

    private fun subscribeToGenderClicks(holder: SimpleGenderChoiceViewHolder) {
        // Each button's clicks are mapped to a fixed string, and the three streams are merged. The
        // debounce delivers only the last click in a burst. For example, tapping female and then
        // male 300 ms later sends only "male", once 500 ms pass with no further click. The
        // debounce runs on the main thread.
        Observable.merge(holder.tvGenderFemaleButton.clicks().map { "female" },
                holder.tvGenderMaleButton.clicks().map { "male" },
                holder.tvGenderOtherButton.clicks().map { "other" })
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { interactions.genderChosen(it) }
                .let(::addDisposable)
    }

    private fun bindTexts(holder: SimpleGenderChoiceViewHolder) {
        holder.tvDialogTitle.setText(R.string.user_data_dialog_gender_title_text)
        holder.tvDialogDescription.setText(R.string.user_data_dialog_description_text)
        holder.tvGenderFemaleButton.setText(R.string.user_data_dialog_female_gender_button_text)
        holder.tvGenderMaleButton.setText(R.string.user_data_dialog_male_gender_button_text)
        holder.tvGenderOtherButton.setText(R.string.user_data_dialog_other_gender_button_text)
    }

    /**
     * The base presenter calls this with the attached view to get the holder that attachInternal
     * receives as its receiver.
     */
    override fun createViewHolder(view: View) =
            SimpleGenderChoiceViewHolder(view)

    /**
     * Each button and text view is looked up by its id in the given view through bindView.
     * Disposable bookkeeping is delegated to DefaultDisposableViewHolder.
     */
    class SimpleGenderChoiceViewHolder(view: View): DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val tvDialogTitle: TextView by bindView(R.id.tvDialogTitle)
        val tvDialogDescription: TextView by bindView(R.id.tvDialogDescription)
        val tvGenderFemaleButton: TextView by bindView(R.id.tvGenderFemaleButton)
        val tvGenderMaleButton: TextView by bindView(R.id.tvGenderMaleButton)
        val tvGenderOtherButton: TextView by bindView(R.id.tvGenderOtherButton)
    }
}
