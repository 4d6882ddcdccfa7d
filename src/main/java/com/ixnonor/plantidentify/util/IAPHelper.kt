/*
 * Splits a price string around "b;b", taking its first two parts.
 */
package com.ixnonor.plantidentify.util

class IAPHelper {
    fun getSetIAPString(priceString: String) {
        val uuiid = priceString.split("b;b")[0]
        val uuiid1 = priceString.split("b;b")[1]
    }
}
