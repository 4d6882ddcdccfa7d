/*
 * Immutable banner record pairing an id with an Int resource id; title defaults to empty but may
 * be null.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class LocalBanner(val id : Int, val resourceId : Int,val title : String? = "") : Serializable
