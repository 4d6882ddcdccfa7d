/*
 * Holds package-name constants for three identifier apps, exposed through the companion object
 * without an instance.
 */
package com.ixnonor.plantidentify.repo

class Constants {
    companion object {
        const val PACKAGE_MUSHROOM_IDENTIFIER = "mushroom.identifier.identification.wild"
        const val PACKAGE_INSECTS_IDENTIFIER = "bug.identifier.app.insect"
        const val PACKAGE_PLANT_IDENTIFIER = "plant.identifier.app.gardening"
    }
}
