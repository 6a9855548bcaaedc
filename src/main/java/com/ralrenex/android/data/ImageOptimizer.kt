/*
 * Rewrites an image from a content Uri into a file, shrinking it toward 1024 pixels per side and
 * enlarging it when either side is under 200 pixels. optimize reads only the bounds first, picks a
 * sample size, and decodes the image with a Matrix that applies EXIF rotation and any leftover
 * downscale. It then rescales the result if needed and compresses it into the file. Each step
 * recycles the bitmap it replaces, so an earlier bitmap must not be used once a later step
 * returns. If decoding yields no bitmap, nothing is written.
 */
package com.ralrenex.android.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

object ImageOptimizer {

    /**
     * Passed to Bitmap.compress; lossless formats such as PNG ignore it.
     */
    private const val QUALITY = 50

    /** Large photos like 1024x1024 will be scaled down to this big square. */
    private const val IMAGE_MAX_WIDTH = 1024.0f

    /** Large photos like 1024x1024 will be scaled down to this big square. */
    private const val IMAGE_MAX_HEIGHT = 1024.0f

    /** Small photos like 200x200 will be scaled up to this small square. */
    private const val IMAGE_MIN_WIDTH = 200

    /** Small photos like 200x200 will be scaled up to this small square. */
    private const val IMAGE_MIN_HEIGHT = 200

    /**
     * When false, shouldScaleUp always returns false, so scaleUpIfNeeded rescales only when the
     * factor is above 1.
     */
    private const val USE_MAX_SCALE = true

    fun optimize(
        context: Context,
        imageUri: Uri,
        format: Bitmap.CompressFormat,
        tempFile: File
    ) {
        val options = decodeBitmapFromUri(context, imageUri)
        val scaleDownFactor = calculateScaleDownFactor(options)
        setNearestInSampleSize(options, scaleDownFactor)

        val matrix = calculateMatrix(context, imageUri, scaleDownFactor, options) ?: return
        val resizedBitmap = generateNewBitmap(context, imageUri, options, matrix) ?: return

        val photoWidth = resizedBitmap.width
        val photoHeight = resizedBitmap.height
        val shouldScaleUp: Boolean = shouldScaleUp(photoWidth, photoHeight)
        val scaleUpFactor = calculateScaleUpFactor(
            photoWidth.toFloat(),
            photoHeight.toFloat(),
            shouldScaleUp
        )
        // Dividing by a factor below 1 enlarges the image: a 150x150 bitmap with factor 0.75
        // becomes 200x200.
        val finalWidth: Int = finalWidth(photoWidth.toFloat(), scaleUpFactor)
        val finalHeight: Int = finalHeight(photoHeight.toFloat(), scaleUpFactor)

        // resizedBitmap is recycled by scaleUpIfNeeded whenever a new bitmap replaces it.
        compress(
            scaleUpIfNeeded(resizedBitmap, finalWidth, finalHeight, scaleUpFactor, shouldScaleUp),
            format,
            tempFile,
        )
    }

    /**
     * With inJustDecodeBounds, decoding fills outWidth and outHeight without allocating pixels.
     * The same Options object is reused for the real decode, so setNearestInSampleSize must clear
     * the flag first.
     */
    private fun decodeBitmapFromUri(context: Context, imageUri: Uri) = BitmapFactory.Options()
        .apply {
            inJustDecodeBounds = true
            context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it, null, this) }
        }

    /**
     * Gives the ratio of the longer overshoot to 1024, never below 1: 2048x1536 gives max(2.0,
     * 1.5) = 2.0, and 800x600 gives 1.
     */
    private fun calculateScaleDownFactor(options: BitmapFactory.Options): Float {
        val scale = max(options.outWidth / IMAGE_MAX_WIDTH, options.outHeight / IMAGE_MAX_HEIGHT)
        return if (scale < 1) {
            1f
        } else {
            scale
        }
    }

    /**
     * Odd values are lowered to the largest power of two below them: 5 becomes 4, 3 becomes 2, and
     * 1 stays 1. Even values are kept as they are.
     */
    private fun setNearestInSampleSize(options: BitmapFactory.Options, scaleFactor: Float) {
        options.inJustDecodeBounds = false
        options.inSampleSize = scaleFactor.toInt()
        if (options.inSampleSize % 2 != 0) {
            var i = 1
            while (i * 2 < options.inSampleSize) {
                i *= 2
            }
            options.inSampleSize = i
        }
    }

    private fun calculateMatrix(
        context: Context,
        uri: Uri,
        scale: Float,
        options: BitmapFactory.Options
    ): Matrix {
        val matrix = Matrix()
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val exifInterface = ExifInterface(inputStream)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Mirrored and all other orientations leave the matrix unrotated. If the stream cannot
            // be opened, the identity matrix is returned.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                else -> {}
            }
            // Covers what sampling did not: for 3000x2000, the scale is about 2.93 and the sample
            // size is 2, which leaves 1.465 and a postScale of about 0.68. The 1500x1000 decode
            // then comes out near 1024x683.
            val totalScale = scale / options.inSampleSize
            if (totalScale > 1) {
                val normalizedScale = 1 / totalScale
                matrix.postScale(normalizedScale, normalizedScale)
            }
        }
        return matrix
    }

    private fun generateNewBitmap(
        context: Context,
        uri: Uri,
        options: BitmapFactory.Options,
        matrix: Matrix
    ): Bitmap? {
        val inputStream = context.contentResolver.openInputStream(uri)
        var original: Bitmap? = null
        try {
            original =
                BitmapFactory.decodeStream(inputStream, null, options)
            if (original != null) {
                val newBitmap = Bitmap.createBitmap(original, 0, 0, original.width, original.height,
                    matrix, true)
                // createBitmap may return the source itself when nothing changes, so the source is
                // recycled only when a distinct copy was made.
                if (newBitmap != original) {
                    original.recycle()
                    original = newBitmap
                }
            }
        } catch (error: IllegalArgumentException) {
            // If createBitmap throws, the decoded but untransformed bitmap is still returned. If
            // decoding throws, the result stays null.
            Timber.e(error, "Failed to generate new bitmap")
        } finally {
            inputStream?.close()
        }
        return original
    }

    private fun shouldScaleUp(photoWidth: Int, photoHeight: Int): Boolean = USE_MAX_SCALE && (
            photoWidth < IMAGE_MIN_WIDTH ||
                    photoHeight < IMAGE_MIN_HEIGHT)

    /**
     * When no enlargement is needed, the factor is the larger side over 1024. Otherwise, a side
     * under 200 is scaled so that it reaches 200: for 100x400, 100/200 = 0.5 gives 200x800. When
     * both sides are under 200, or one side is exactly 200, the smaller ratio is used.
     */
    private fun calculateScaleUpFactor(photoWidth: Float, photoHeight: Float, shouldScaleUp: Boolean): Float {
        var scaleUp = max(photoWidth / IMAGE_MAX_WIDTH, photoHeight / IMAGE_MAX_HEIGHT)
        if (shouldScaleUp) {
            scaleUp = if (photoWidth < IMAGE_MIN_WIDTH && photoHeight > IMAGE_MIN_HEIGHT) {
                photoWidth / IMAGE_MIN_WIDTH
            } else if (photoWidth > IMAGE_MIN_WIDTH && photoHeight < IMAGE_MIN_HEIGHT) {
                photoHeight / IMAGE_MIN_HEIGHT
            } else {
                min(photoWidth / IMAGE_MIN_WIDTH, photoHeight / IMAGE_MIN_HEIGHT)
            }
        }
        return scaleUp
    }

    private fun finalWidth(photoWidth: Float, scaleUpFactor: Float): Int = (photoWidth / scaleUpFactor).toInt()

    private fun finalHeight(photoHeight: Float, scaleUpFactor: Float): Int = (photoHeight / scaleUpFactor).toInt()

    private fun scaleUpIfNeeded(original: Bitmap, finalWidth: Int, finalHeight: Int, factor: Float, shouldScaleUp: Boolean): Bitmap {
        var newBitmap = original
        if (factor > 1 || shouldScaleUp) {
            newBitmap = Bitmap.createScaledBitmap(original, finalWidth, finalHeight, true)
        }
        // createScaledBitmap returns the source when the size is unchanged, so recycling is
        // skipped then.
        if (newBitmap != original) {
            original.recycle()
        }
        return newBitmap
    }

    private fun compress(
        newBitmap: Bitmap,
        format: Bitmap.CompressFormat,
        imageFile: File,
    ) {
        FileOutputStream(imageFile).use { out ->
            newBitmap.compress(format, QUALITY, out)
            // The bitmap is unusable after this, so compress must be the last use of it.
            newBitmap.recycle()
        }
    }
}
