/*
 * Runs a fixed crop in three steps. onCreate sets the preview's ratio and optional oval mask, then
 * runs cropToFrame on an io thread. The finished bitmap is shown, and only then is Done enabled so
 * that saveAndFinish can write it. maxWidth and maxHeight are read from the intent on every
 * access, so the preview ratio, the crop and the scale all agree. Cancel, a missing source and a
 * failed crop all finish with RESULT_CANCELED.
 */
package mobi.garlavel.studio.crop.fixed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Crops the image in the intent's data to the fixed frame the caller asks for: the centred part of
 * the image with the aspect of intent.crop_max_w by intent.crop_max_h, scaled down to fit them. The
 * result is written as JPEG to intent.crop_filename in the cache folder and handed back as the
 * result intent's data. Shape 1 shows the frame as a circle; the written image stays rectangular.
 */
class FixedCropImageActivity : GarlaVelActivity() {

    /**
     * Holds the crop load so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Falls back to 600 when the extra is missing, for either side.
     */
    private val maxWidth: Int
        get() = intent.getIntExtra(EXTRA_CROP_MAX_W, DEFAULT_MAX_SIZE)

    private val maxHeight: Int
        get() = intent.getIntExtra(EXTRA_CROP_MAX_H, DEFAULT_MAX_SIZE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fixed_crop_image)
        val source = intent.data
        if (source == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val preview = findViewById<ImageView>(R.id.ivFixedCropPreview)
        // The preview takes the output aspect: for example, 600 by 300 sets a dimensionRatio of
        // "600:300".
        preview.updateRatio(maxWidth, maxHeight)
        if (intent.getIntExtra(EXTRA_CROP_SHAPE, SHAPE_RECTANGLE) == SHAPE_OVAL) {
            preview.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
            // Clipping to the outline is what makes the oval actually mask the image. Only the
            // preview is clipped, not the saved file.
            preview.clipToOutline = true
        }
        findViewById<View>(R.id.tvFixedCropCancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        val done = findViewById<View>(R.id.tvFixedCropDone)
        // Done stays disabled until a cropped bitmap exists, so saveAndFinish always has an image
        // to write.
        done.isEnabled = false
        disposables.add(
            Single.fromCallable { cropToFrame(source) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cropped ->
                    preview.setImageBitmap(cropped)
                    done.isEnabled = true
                    done.setOnClickListener { saveAndFinish(cropped) }
                }, {
                    // Any failure in cropToFrame, including an undecodable source, ends here as a
                    // cancel.
                    NoteController.toasts().showNotification(this, R.string.general_error)
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                })
        )
    }

    override fun onDestroy() {
        // Disposing the pending crop keeps its callbacks from touching the views of a destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }

    private fun ImageView.updateRatio(width: Int, height: Int) {
        // The cast assumes the preview's parent is a ConstraintLayout.
        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { dimensionRatio = "$width:$height" }
    }

    /**
     * Decodes the image at most twice the frame's size, then cuts the centred part with the
     * frame's aspect and scales it to fit the frame.
     */
    private fun cropToFrame(source: Uri): Bitmap {
        // This first pass reads only the image size and decodes no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // Doubles the sample size while one more halving would still leave at least twice the
        // frame on both sides. For a 4000 by 3000 image and a 600 by 600 frame: at 1 the halves
        // are 2000 and 1500, both at least 1200, so the size becomes 2; at 2 the quarter width
        // 1000 is below 1200, so it stays 2 and decodes 2000 by 1500.
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth * 2 && bounds.outHeight / (sampleSize * 2) >= maxHeight * 2) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // This second pass decodes the pixels; a null result means the stream could not be decoded
        // as an image.
        val decoded = contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("not an image: $source")
        val frameAspect = maxWidth.toFloat() / maxHeight
        val cropWidth: Int
        val cropHeight: Int
        // Continuing the example, 2000/1500 ≈ 1.33 is wider than the frame aspect of 1.0, so the
        // full height 1500 is kept and the width becomes 1500. A taller image keeps its full width
        // instead.
        if (decoded.width.toFloat() / decoded.height > frameAspect) {
            cropHeight = decoded.height
            cropWidth = (decoded.height * frameAspect).toInt()
        } else {
            cropWidth = decoded.width
            cropHeight = (decoded.width / frameAspect).toInt()
        }
        // Centres the crop: for 2000 by 1500 and a 1500 by 1500 crop, it moves 250 right and 0
        // down.
        val crop = Rect(0, 0, cropWidth, cropHeight).apply {
            offset((decoded.width - cropWidth) / 2, (decoded.height - cropHeight) / 2)
        }
        // The scale never exceeds 1, so a crop smaller than the frame is not enlarged. In the
        // example, 600/1500 gives 0.4 and a 600 by 600 result.
        val scale = minOf(1f, maxWidth.toFloat() / crop.width(), maxHeight.toFloat() / crop.height())
        // Each side is at least 1 pixel, because createScaledBitmap rejects sizes that are not
        // positive.
        val outWidth = maxOf(1, (crop.width() * scale).toInt())
        val outHeight = maxOf(1, (crop.height() * scale).toInt())
        val cut = Bitmap.createBitmap(decoded, crop.left, crop.top, crop.width(), crop.height())
        val result = Bitmap.createScaledBitmap(cut, outWidth, outHeight, true)
        // createBitmap and createScaledBitmap may return their source bitmap itself, so a source
        // is recycled only when a new bitmap replaced it.
        if (cut !== decoded) decoded.recycle()
        if (result !== cut) cut.recycle()
        return result
    }

    private fun saveAndFinish(cropped: Bitmap) {
        // The file goes in the app's cache folder; FileOutputStream overwrites any earlier file
        // with that name.
        val file = File(cacheDir, intent.getStringExtra(EXTRA_CROP_FILENAME) ?: DEFAULT_FILENAME)
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        // The caller reads the saved image from the file URI in the result data.
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    private companion object {
        const val EXTRA_CROP_SHAPE = "intent.crop_shape"
        const val EXTRA_CROP_MAX_W = "intent.crop_max_w"
        const val EXTRA_CROP_MAX_H = "intent.crop_max_h"
        const val EXTRA_CROP_FILENAME = "intent.crop_filename"
        const val SHAPE_RECTANGLE = 0
        const val SHAPE_OVAL = 1
        const val DEFAULT_MAX_SIZE = 600
        const val DEFAULT_FILENAME = "crop_fixed.jpg"
        const val JPEG_QUALITY = 90
    }
}
