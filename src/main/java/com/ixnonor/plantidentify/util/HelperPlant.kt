/*
 * Shared top-level helpers that build the identification URL from a key held in app preferences,
 * join name lists into comma-separated text while dropping entries with Arabic-range characters,
 * and load images from file paths into views. The list joiners and getCommonNamesFromResult share
 * one filter, isProbablyArabic. When a file is missing, the ImageView loaders fall back to a
 * placeholder drawable, which may come from IdentifierRes, and tint it through setTint; when a
 * file exists, they clear any filter after setting the bitmap.
 */
package com.ixnonor.plantidentify.util

import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.JournalAction
import com.ixnonor.plantidentify.models.JournalEntry
import com.ixnonor.plantidentify.models.PlantResults
import com.ixnonor.plantidentify.network.ApiService
import com.ixnonor.plantidentify.repo.getJournalActions
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

fun getApiUrl(): String {
    // The key comes from app preferences, chosen with the scramble string, and is appended
    // unchanged to the end of the identification URL.
    val apiKey = Vocabulary.appPref.getRandomApiKey(Vocabulary.SCRAMBLE_STRING)
    return ApiService.url_plant_identify + apiKey
}

fun getRandomApiKey(): String {

    // Only the mushroom and bug package names get a key from preferences; any other package, the
    // plant one included, gets an empty string.
    val randomApiKey =
        if (Vocabulary.packageX.equals("mushroom.identifier.identification.wild")) {
            Vocabulary.appPref.getRandomApiKey(Vocabulary.SCRAMBLE_STRING)
        } else if (Vocabulary.packageX.equals("bug.identifier.app.insect")) {
            Vocabulary.appPref.getRandomApiKey(Vocabulary.SCRAMBLE_STRING)
        } else {
            ""
        }

    return randomApiKey
}

/**
 * "watering" gives "Watering"; an empty string stays empty.
 */
fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.uppercase() }

/**
 * The journal action whose type equals this entry's type, or null for an unknown type.
 */
fun JournalEntry.getMatchingAction(): JournalAction? = getJournalActions().find { it.type == type }

fun List<String>.toCommaSeparatedString(): String {
    // Unlike getCommaSeparatedString, this keeps every entry and adds no filtering.
    return this.joinToString(",")
}

fun List<String>.getCommaSeparatedString(): String {
    // Each kept item is prefixed with a comma, then the leading comma is cut: for "Rose", an
    // Arabic name and "Tulip", value grows to ",Rose,Tulip" and "Rose,Tulip" is returned, while an
    // empty or all-Arabic list gives an empty string.
    var value = ""
    for (i in this) {
        if (!isProbablyArabic(i)) {
            value += ",$i"
        }
    }
    if (value.endsWith(",")) {
        value = value.substring(0, value.length - 1)
    }
    if (value.startsWith(",")) {
        value = value.substring(1)
    }
    return value
}

fun PlantResults.getCommonNamesFromResult(): String {
    var commonNames = ""
    for (j in species.commonNames) {
        if (!isProbablyArabic(j)) {
            commonNames += ",$j"
        }
    }
    if (commonNames.endsWith(",")) {
        commonNames = commonNames.substring(0, commonNames.length - 1)
    }
    if (commonNames.startsWith(",")) {
        commonNames = commonNames.substring(1)
    }
    return commonNames
}

fun ImageView.loadFromFile(path: String, showTint: Boolean? = true) {
    val file = File(path)
    if (file.exists()) {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        this.setImageBitmap(bitmap)
        // Clearing the filter stops a tint left by an earlier placeholder from coloring the real
        // image.
        clearColorFilter()
    } else{
        this.addMargin(5)
        this.setImageResource(R.drawable.ic_place_holder_big_01)
        if(showTint==true){
            this.setTint(R.color.colorAccent)
        }
    }
}
/**
 * A call with only a path resolves here rather than to the defaulted overload, since Kotlin
 * prefers the candidate that needs no default value; the placeholder is the package's small icon
 * and is always tinted.
 */
fun ImageView.loadFromFile(path: String) {
    val file = File(path)
    if (file.exists()) {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        this.setImageBitmap(bitmap)
        clearColorFilter()
    }else{
        this.addMargin(5)
        this.setImageResource(getIdentifierSmallIcon())
        this.setTint(R.color.colorAccent)
    }
}

/**
 * Like CircleImageView.loadFromFile for any ImageView: a missing file leaves the view unchanged.
 */
fun ImageView.loadFromFileX(path: String) {
    val file = File(path)
    if (file.exists()) {
        setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
    }
}

/**
 * SRC_IN paints the drawable's visible pixels in the given color while keeping its transparency.
 */
fun ImageView.setTint(@ColorRes colorResId: Int) {
    this.setColorFilter(
        ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN
    )
}

fun CircleImageView.loadFromFile(path: String) {
    val file = File(path)
    if (file.exists()) {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        this.setImageBitmap(bitmap)
    }
}

/**
 * Check if a string is probably arabic.
 *
 *
 * Not perfect. It makes possible errors to detect words like " نج ".
 */
fun isProbablyArabic(s: String): Boolean {
    var i = 0
    // Stepping by Character.charCount moves past both halves of a surrogate pair, so each code
    // point is tested once.
    while (i < s.length) {
        val c = s.codePointAt(i)
        if (c in 0x0600..0x06E0) return true
        i += Character.charCount(c)
    }
    return false
}
