/*
 * Pairs one VFavs with one VWord; generated equality compares both fields.
 */
package com.ixnonor.plantidentify.models

data class FavWord(
    val vFav: VFavs,
    val vWord: VWord
)
