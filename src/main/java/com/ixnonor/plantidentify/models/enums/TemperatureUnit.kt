package com.ixnonor.plantidentify.models.enums

/**
 * Unit of a journal temperature entry; symbol follows the degree sign, e.g. "22°C".
 */
enum class TemperatureUnit(val symbol: String) {
    CELSIUS("C"), FAHRENHEIT("F")
}
