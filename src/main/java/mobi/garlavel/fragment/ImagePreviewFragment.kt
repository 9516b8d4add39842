/*
 * Builds a full-screen black dialog that holds one ImageView. newInstance stores the image Uri in
 * the arguments, and onCreateDialog reads it back and has Glide load it into the view.
 */
package mobi.garlavel.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/**
 * Shows one image over the whole screen; a tap closes it.
 */
class ImagePreviewFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val imageView = ImageView(context).apply {
            // FIT_CENTER keeps the whole image in view and keeps its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Allowing state loss lets a tap close the dialog even after the fragment's state is
            // saved, where a plain dismiss would throw.
            setOnClickListener { dismissAllowingStateLoss() }
        }
        @Suppress("DEPRECATION")
        val uri = requireArguments().getParcelable<Uri>(ARG_URI)
        // Glide.with(this) ties the load to this fragment's lifecycle, so the load stops when the
        // fragment goes away.
        Glide.with(this).load(uri).into(imageView)
        return Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    companion object {
        private const val ARG_URI = "mobi.garlavel.fragment.ImagePreviewFragment.URI"

        @JvmStatic
        fun newInstance(uri: Uri): ImagePreviewFragment = ImagePreviewFragment().apply {
            arguments = bundleOf(ARG_URI to uri)
        }
    }
}
