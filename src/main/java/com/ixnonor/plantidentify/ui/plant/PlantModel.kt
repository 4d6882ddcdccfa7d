package com.ixnonor.plantidentify.ui.plant

/** What the result popup shows of the best match, plus any detected plant issues. */
class PlantModel {
    var plantName: String = ""
    var plantSpecies: String = ""
    var commonNames: String = ""
    var plantIssues: String = ""
}
