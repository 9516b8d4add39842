package mobi.garlavel.common.viewmodel

import android.os.Parcelable

/**
 * An action the user started that has to be replayed after a verification screen returns. Kept
 * in saved state, so every action is Parcelable.
 */
abstract class LastAction : Parcelable
