package com.ixnonor.plantidentify.models

/**
 * Empty class with no members or state.
 */
class PlantResultsExternalSyntheticBackport0
