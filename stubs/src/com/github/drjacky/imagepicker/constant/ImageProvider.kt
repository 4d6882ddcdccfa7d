// Stand-in for the drjacky ImagePicker library (not served by any registry here): only the
// members this app calls.
package com.github.drjacky.imagepicker.constant

/** Where the picker takes the image from. The app only ever asks for the gallery. */
enum class ImageProvider {
    GALLERY
}
