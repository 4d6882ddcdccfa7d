package com.ixnonor.plantidentify.repo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room swaps a timeStamp of 0 for a generated key on insert.
 */
@Entity(tableName = "ApiData")
data class ApiData(
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "Response") val response: String,
    @PrimaryKey(autoGenerate = true) val timeStamp: Long
) : Serializable {

}
