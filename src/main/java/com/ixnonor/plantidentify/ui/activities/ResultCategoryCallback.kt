/*
 * Callback type that receives a PlantResults item, its position and an integer type.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.models.PlantResults

typealias ResultCategoryCallback = (data: PlantResults, position: Int, type: Int) -> Unit
