/*
 * Picks per-package images and text by matching Vocabulary.packageX against the plant, mushroom
 * and bug package names. Strings are read from Vocabulary.resourcesX, or from a passed Context.
 * Each function has a default branch, so an unmatched name still yields a value.
 * getIdentifierSmallIcon also supplies the placeholder for ImageView.loadFromFile in HelperPlant.
 */
package com.ixnonor.plantidentify.util

import android.content.Context
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary

fun getEmptyGardenResImage(): Int {
    // The plant package and any unknown package share the same no-data image; only mushroom and
    // bug get their own.
    val imageRes = when (Vocabulary.packageX) {
        "plant.identifier.app.gardening" ->      R.drawable.default_no_data

        "mushroom.identifier.identification.wild" ->     R.drawable.ic_app_mushroom

        "bug.identifier.app.insect" ->       R.drawable.icon_insects_01

        else -> R.drawable.default_no_data
    }
    return imageRes
}

fun getNoGardenItemFoundAddMoreMsg(): String {
    // The bug package has no garden-specific text and falls through to the generic scan message.
    val itemMsgText = if (Vocabulary.packageX == "plant.identifier.app.gardening") {
        Vocabulary.resourcesX.getString(R.string.no_plants_found_in_your_garden_scan_and_add)
    } else if (Vocabulary.packageX.equals("mushroom.identifier.identification.wild")) {
        Vocabulary.resourcesX.getString(R.string.no_mushroom_found_in_your_garden_scan_and_add)
    } else {
        Vocabulary.resourcesX.getString(R.string.scan_more_to_view_them_here)
    }
    return itemMsgText
}

fun getSelectIdentifierObject(): Array<String> {
    // Returns two elements, title then subtitle; for plant and mushroom, the title is the select
    // string and the item string joined by a space.
    val selectObjMsgTitle = when (Vocabulary.packageX) {
        "plant.identifier.app.gardening" -> {
            arrayOf(
                Vocabulary.resourcesX.getString(R.string.select) +" "+ Vocabulary.resourcesX.getString(
                    R.string.plant
                ),
                Vocabulary.resourcesX.getString(R.string.select_plant_from_your_garden)
            )
        }

        "mushroom.identifier.identification.wild" -> {
            arrayOf(
                Vocabulary.resourcesX.getString(R.string.select) +" "+ Vocabulary.resourcesX.getString(
                    R.string.mushroom
                ),
                Vocabulary.resourcesX.getString(R.string.select_mushroom_from_your_garden)
            )
        }

        else -> {
            // Other packages get only the select string as title and a single space as subtitle,
            // which keeps the array at two elements.
            arrayOf(
                Vocabulary.resourcesX.getString(R.string.select),
                " "
            )
        }
    }
    return selectObjMsgTitle
}

fun getIdentifierSmallIcon(): Int {
    // Packages other than plant and mushroom, bug included, get a warning icon.
    val smallIdentifierIcon = if (Vocabulary.packageX == "plant.identifier.app.gardening") {
        R.drawable.ic_plant_01
    } else if (Vocabulary.packageX.equals("mushroom.identifier.identification.wild")) {
        R.drawable.icon_mushroom_03
    } else {
        R.drawable.ic_alert_warning
    }
    return smallIdentifierIcon
}

fun getIdentifierItemName(context: Context): String {
    // Any package but mushroom, the bug one included, is labeled with the plants string.
    val itemName = if (Vocabulary.packageX == "plant.identifier.app.gardening") {
        context.getString(R.string.plants)
    } else if (Vocabulary.packageX.equals("mushroom.identifier.identification.wild")) {
        context.getString(R.string.mushrooms)
    } else {
        context.getString(R.string.plants)
    }
    return itemName
}
