/*
 * Reads an image's pixel dimensions without decoding its pixels, and swaps width and height when
 * the EXIF orientation means a quarter turn. A path that names an existing file is read directly.
 * Any other path is parsed as a content URI and opened through the context's content resolver. Any
 * failure is logged, and a 512 by 512 size is returned instead.
 */
package com.zaldadex.pdfscanner.piclib.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size

import com.zaldadex.pdfscanner.loglib.ErrorLogger

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.InputStream

fun getImageSize(context: Context, path: String): Size {
    try {
        val imageFile = File(path)
        var fis: InputStream? = null
        val options: BitmapFactory.Options
        var iSize = Size(0, 0)
        var rotationDegree = 0
        // A null stream from the resolver throws at the !!, so control goes straight to the catch.
        if (!imageFile.exists()) {
            fis = context.contentResolver?.openInputStream(Uri.parse(path))
            fis!!.let {
                options = BitmapFactory.Options()
                // A bounds-only decode fills outWidth and outHeight without allocating a bitmap;
                // if decoding fails, both are -1 and pass through as they are.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(it, null, options)
                options.inJustDecodeBounds = false
                iSize = Size(options.outWidth, options.outHeight)
                // The EXIF reader receives a fresh stream, since the bounds decode has already
                // read the first one.
                val rotation = context.contentResolver.openInputStream(Uri.parse(path))!!.use { exifStream ->
                    ExifInterface(exifStream).getAttributeInt(
                        "Orientation",
                        0
                    )
                }
                // EXIF orientation codes mapped to a rotation in degrees
                rotationDegree = when (rotation) {
                    6 -> 90
                    3 -> 180
                    8 -> 270
                    // Codes 5 and 7 also count as a quarter turn, which matters only for the swap
                    // at the end.
                    5 -> 90
                    7 -> 90
                    else -> 0
                }
            }
        } else {
            options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options) // this will update value of options
            options.inJustDecodeBounds = false
            iSize = Size(options.outWidth, options.outHeight)
            val rotation = ExifInterface(path).getAttributeInt(
                "Orientation",
                0
            )
            // EXIF orientation codes mapped to a rotation in degrees
            rotationDegree = when (rotation) {
                6 -> 90
                3 -> 180
                8 -> 270
                5 -> 90
                7 -> 90
                else -> 0
            }
        }
        // For example, a 4000x3000 image tagged with code 6 gives 90 degrees and returns
        // 3000x4000.
        return if (rotationDegree == 0 || rotationDegree == 180) iSize else Size(
            iSize.height,
            iSize.width,
        )
    } catch (e: Throwable) {
        // Because Throwable is caught, decode errors, EXIF errors and a null stream all end here.
        ErrorLogger.logError("pugpsfp", e)
    }
    return Size(512, 512)
}
