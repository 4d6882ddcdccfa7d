/*
 * Picks resources based on Vocabulary.packageX and turns stored scan JSON into display values. For
 * each scan, toDisplayData parses scanResults with the parser that matches the package value (a
 * list of plant results or one mushroom result), then fills a DisplayData from the first entries.
 * Package values that are not listed give empty display fields.
 */
package com.ixnonor.plantidentify.util

import android.widget.ImageView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.PlantResults
import com.ixnonor.plantidentify.models.mushroom.MushResults

/**
 * Only three package values set an image; for any other value the ImageView is left unchanged.
 */
fun ImageView.setAppBgImage() {
    when (Vocabulary.packageX) {
        "bug.identifier.app.insect" -> {
            setImageResource(R.drawable.bg_03)
        }
        "mushroom.identifier.identification.wild" -> {
            setImageResource(R.drawable.bg_02)
        }
        "plant.identifier.app.gardening" -> {
            setImageResource(R.drawable.bg_01)
        }
    }
}


/**
 * Starts with the garden icons, so any package value that is not listed gets those; fill picks the
 * selected or the unselected variant.
 */
fun getAppIconResId(fill:Boolean):Int {
    var selected = R.drawable.ic_garden_selected
    var unselected = R.drawable.ic_menu_garden
    when (Vocabulary.packageX) {
        "mushroom.identifier.identification.wild" -> {
            selected= R.drawable.ic_menu_mushroom_01_fill
            unselected = R.drawable.ic_menu_mushroom_01
        }

        "plant.identifier.app.gardening" -> {
            selected= R.drawable.ic_garden_selected
            unselected = R.drawable.ic_menu_garden
        }

        "bug.identifier.app.insect" -> {
            selected= R.drawable.ic_menu_insect_01_fill
            unselected = R.drawable.ic_menu_insect_01
        }
    }
    return  if (fill) selected else unselected
}


/**
 * scanResults must be a JSON array; only the first element is returned, and first() throws on an
 * empty array.
 */
fun IScanData.toPlantResult(): PlantResults {
    val listType = object : TypeToken<ArrayList<PlantResults>>() {}.type
    var res: ArrayList<PlantResults> = Gson().fromJson(this.scanResults, listType)
    return res.first()
}

/**
 * Here scanResults is parsed as a single object, not as a list.
 */
fun IScanData.toMushroomResult(): MushResults {
    return Gson().fromJson(this.scanResults, MushResults::class.java)
}


/**
 * Both branches index [0] on common names and suggestions, so each of those lists must have at
 * least one entry.
 */
fun IScanData.toDisplayData(): DisplayData {
    return when (Vocabulary.packageX) {
        "plant.identifier.app.gardening" -> {
            val plantResult = this.toPlantResult()
            DisplayData(
                plantName = plantResult.species.commonNames[0],
                species = plantResult.species.scientificName,
                image = this.imagePath,
                commonNames = plantResult.species.commonNames.getCommaSeparatedString(),
            )
        }

        "mushroom.identifier.identification.wild" -> {
            val mushResult = this.toMushroomResult()
            DisplayData(
                plantName = mushResult.classification.suggestions[0].details.common_names[0],
                species = mushResult.classification.suggestions[0].name,
                image = this.imagePath,
                commonNames = (mushResult.classification.suggestions[0].details.common_names).getCommaSeparatedString(),
            )
        }

        else -> {
            // Leaves commonNames at its default of "".
            DisplayData(
                plantName = "",
                species = "",
                image = "",
            )
        }
    }
}


/**
 * A null list gives "", and ["a", "b"] gives "a, b".
 */
fun List<String>?.toCommaSeparatedString(): String {
    return this?.joinToString(", ") ?: ""
}
