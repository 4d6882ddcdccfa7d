package com.ixnonor.plantidentify.models

/** GBIF reference of an identified species, e.g. "gbif":{"id":"2868272"}. */
data class Gbif(
    val id: String
)
