package mobi.garlavel.fragment

import androidx.fragment.app.DialogFragment

/**
 * The dialog that picked an image. Only the fragment component names it (for injection); nothing
 * in the app opens it, so it has no content of its own.
 */
class PickImageDialogFragment : DialogFragment()
