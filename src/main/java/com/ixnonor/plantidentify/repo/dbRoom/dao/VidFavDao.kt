/*
 * Room data access for the vid_fav table, plus a toggle that turns a video's favourite flag on or
 * off. toggleFav looks the video up by id and flips favStat between "1" and "0" on a stored row.
 * When no row is stored, it inserts the given item with favStat "1".
 */
package com.ixnonor.plantidentify.repo.dbRoom.dao

import android.util.Log
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.plantidentify.models.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Dao
interface VidFavDao {
    @get:Query("SELECT * FROM vid_fav")
    val videoItemAll: List<VideoItem?>?

    @Query("SELECT * FROM vid_fav where id = :videoId")
    fun getVideoItemById(videoId: String): List<VideoItem?>?

    @Insert
    fun insertVideoItem(videoItem: VideoItem?)

    @Update
    fun updateVideoItem(videoItem: VideoItem?)

    @Delete
    fun deleteVideoItem(videoItem: VideoItem?)

    // Flips the favourite flag of a stored video, or stores it as a favourite if it is new
    fun toggleFav(videoItem: VideoItem) {
        Log.e("djhksjf",videoItem.id.toString())
        // Starts a new coroutine and returns at once, so the change is not yet saved when
        // toggleFav returns; the lookup and write run on the IO dispatcher.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                // One toggle at a time, so two quick taps cannot both read the old state.
                synchronized(this@VidFavDao) {
                    val item = getVideoItemById(videoItem.id)
                    if (item!!.isNotEmpty()) {
                        item[0]?.apply {
                            // Only "1" counts as favourite; any other stored value becomes "1".
                            if (item[0]!!.favStat=="1"){
                                item[0]!!.favStat="0"
                                Log.e("djhksjsf","removingfrom fav")
                            }
                            else{
                                item[0]!!.favStat="1"
                                Log.e("djhksjsf","addingtofav fav")
                            }
                            updateVideoItem(item[0]!!)
                        }!!
                    } else {
                        Log.e("djhksjsf","INSERTED")
                        // The caller's object is changed in place before it is inserted.
                        videoItem.favStat="1"
                        insertVideoItem(videoItem)
                    }
                }
            }
        }
    }
}
