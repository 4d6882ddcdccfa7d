/*
 * Describes one video by id, channel, publisher, title and three thumbnail sizes, and is
 * Java-serializable.
 */
package com.ixnonor.plantidentify.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoItem(
    var id: String,
    val channelname: String,
    @SerializedName("low thumbnail")
    val low_thumbnail: String,
    @SerializedName("medium thumbnail")
    val medium_thumbnail: String,
    @SerializedName("high thumbnail")
    val high_thumbnail: String,
    val publisher: String,
    val title: String,
    var favStat: String? = "0"
): Serializable
