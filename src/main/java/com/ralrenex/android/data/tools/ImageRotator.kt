/*
 * Shrinks image files and turns them upright. Each file is decoded twice: first only for its
 * dimensions, to choose a sample size, then for real at that sample size. The result is rotated by
 * its EXIF orientation tag, and compressImageFile writes it out as JPEG. All logic lives in the
 * companion object, and instances carry no members.
 */
package com.ralrenex.android.data.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

class ImageRotator() {

    companion object {

        private const val MAX_HEIGHT = 1024
        private const val MAX_WIDTH = 1024

        /**
         * Decodes the image scaled down, rotated upright, and written as JPEG at quality 75.
         * Returns null when the file is no image, or on an I/O or permission error.
         */
        fun compressImageFile(imageFile: File, destinationFile: File): File? {
            return try {
                // Null means the image could not be decoded; in that case the destination file is
                // never opened.
                val bitmap = handleBitmapDownsamplingAndRotation(imageFile) ?: return null

                // use closes the buffered stream even when compress throws, flushing the written
                // bytes before the file is returned.
                BufferedOutputStream(FileOutputStream(destinationFile), 8192).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, it)
                }
                destinationFile
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            catch (e: SecurityException) {
            e.printStackTrace()
            null
        }
        }

        @Throws(IOException::class, SecurityException::class)
        fun handleBitmapDownsamplingAndRotation(imageFile: File): Bitmap? {
            val options = BitmapFactory.Options()
            // The first pass only fills outWidth and outHeight; no pixel memory is allocated.
            options.inJustDecodeBounds = true
            FileInputStream(imageFile).use { BitmapFactory.decodeStream(it, null, options) }
            options.inSampleSize = calculateInSampleSize(options)
            options.inJustDecodeBounds = false
            val scaledBitmap =
                FileInputStream(imageFile).use { BitmapFactory.decodeStream(it, null, options) }
            // The inner return exits the whole function with the rotated bitmap; a failed decode
            // falls through and returns null.
            return scaledBitmap?.let {
                return rotateImageIfRequired(it, imageFile)
            }
        }

        private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
            val originalHeight = options.outHeight
            val originalWidth = options.outWidth
            var inSampleSize = 1

            // Images no larger than 1024 on either side keep a sample size of 1. Otherwise each
            // side's ratio is rounded, the smaller one is taken, and the helper raises it until
            // the pixel count fits the cap. Example: 4000x3000 gives a width ratio of 3.9, rounded
            // to 4, and a height ratio of 2.9, rounded to 3, so 3 is taken. Then 12,000,000 / 9 =
            // 1,333,333, which is under 2,097,152, so 3 is kept.
            if (originalHeight > MAX_HEIGHT || originalWidth > MAX_WIDTH) {
                val heightRatio = (originalHeight / MAX_HEIGHT.toFloat()).roundToInt()
                val widthRatio = (originalWidth / MAX_WIDTH.toFloat()).roundToInt()
                inSampleSize = if (heightRatio >= widthRatio) widthRatio else heightRatio

                val totalPixels = (originalWidth * originalHeight).toFloat()
                val totalReqPixelsCap = (MAX_WIDTH * MAX_HEIGHT * 2).toFloat()

                inSampleSize = calculateInSampleSize(totalPixels, inSampleSize, totalReqPixelsCap)
            }

            return inSampleSize
        }

        // Raises the sample size until the decoded pixel count fits under the cap
        private fun calculateInSampleSize(
            totalPixels: Float,
            inSampleSize: Int,
            totalRequiredPixelsCap: Float
        ): Int {
            var sampleSize = inSampleSize
            // Example: 8000x1000 starts at 1 because the height ratio rounds to 1. 8,000,000 is
            // over the cap, and 8,000,000 / 4 = 2,000,000 is under it, so the result is 2.
            while (totalPixels / (sampleSize * sampleSize) > totalRequiredPixelsCap) {
                sampleSize++
            }
            return sampleSize
        }

        @Throws(IOException::class, SecurityException::class)
        private fun rotateImageIfRequired(img: Bitmap, imageFile: File): Bitmap {

            FileInputStream(imageFile).use {
                val ei = ExifInterface(it)
                // A missing tag reads as ORIENTATION_UNDEFINED. That value, normal and the
                // mirrored orientations all return the bitmap unrotated.
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
                return when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(
                        img,
                        90F
                    )
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(
                        img,
                        180F
                    )
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(
                        img,
                        270F
                    )
                    else -> img
                }
            }
        }

        private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(degree)
            val rotatedImg =
                Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            // The source bitmap is recycled, so callers must use only the returned one.
            img.recycle()
            return rotatedImg
        }
    }
}
