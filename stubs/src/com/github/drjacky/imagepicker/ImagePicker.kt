// Stand-in for the drjacky ImagePicker library (not served by any registry here): only the
// members this app calls.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.github.drjacky.imagepicker.constant.ImageProvider

/**
 * Builds a plain system pick intent (ACTION_GET_CONTENT for images). The result comes straight
 * back from the system picker: RESULT_OK with the picked image's Uri in `data.data`, or
 * RESULT_CANCELED. There is no crop screen here: the crop settings are accepted and the picked
 * image passes through unchanged.
 */
class ImagePicker private constructor() {

    companion object {
        /** Result code of a failed pick; the system picker used here never sends it. */
        const val RESULT_ERROR = 64

        /** Extra that carries the error text of a RESULT_ERROR result. */
        private const val EXTRA_ERROR = "extra.error"

        fun with(activity: Activity): Builder = Builder(activity)

        /** The error text carried by a RESULT_ERROR result. */
        fun getError(data: Intent?): String =
            data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    /** [activity] is the caller that launches the intent; the plain pick intent needs nothing from it. */
    class Builder internal constructor(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        private var mimeTypes: Array<String> = emptyArray()
        private var multipleAllowed = false

        /** The gallery is the only provider here, so this changes nothing. */
        fun provider(@Suppress("UNUSED_PARAMETER") provider: ImageProvider): Builder = this

        fun galleryOnly(): Builder = provider(ImageProvider.GALLERY)

        /** Only these MIME types are offered by the picker. */
        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }

        fun setMultipleAllowed(multipleAllowed: Boolean): Builder =
            apply { this.multipleAllowed = multipleAllowed }

        /** No crop step here: the picked image is returned as it is. */
        fun crop(): Builder = this

        /** No crop step here, so no free-style crop either. */
        fun cropFreeStyle(): Builder = this

        /** No crop step re-encodes the image here, so the picked file keeps its own format. */
        fun setOutputFormat(@Suppress("UNUSED_PARAMETER") format: Bitmap.CompressFormat): Builder = this

        /** A gallery pick intent for the chosen image types. */
        fun createIntent(): Intent {
            return Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = if (mimeTypes.size == 1) mimeTypes[0] else "image/*"
                if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleAllowed)
            }
        }
    }
}
