/*
 * Gson type token that keeps the generic type List<PlantResults>?, which type erasure would
 * otherwise drop.
 */
package com.ixnonor.plantidentify.ui.activities

import com.google.gson.reflect.TypeToken
import com.ixnonor.plantidentify.models.PlantResults

class ResultListType : TypeToken<List<PlantResults>?>()
