/*
 * Binds image files to RecyclerView cells, preferring a cached thumbnail beside each original.
 * When no cached thumbnail decodes, a 180x150 thumbnail is built from the full image, shown, and
 * written as PNG for later binds. A tap reports the file to onClick.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.plantidentify.databinding.AdapterItemGalleryBinding
import java.io.File
import java.io.FileOutputStream

class GalleryAdapter(
    private val galleryList: ArrayList<File>,
    val onClick: (File, Int) -> Unit
) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = AdapterItemGalleryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(galleryList[position], onClick)
    }

    override fun getItemCount(): Int = galleryList.size

    class GalleryViewHolder(private val itemBinding: AdapterItemGalleryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(file: File, onClick: (File, Int) -> Unit) {

            val absolutePath = file.absolutePath
            // Cached thumbnails live in gallery/thumb/ next to the originals
            val thumbPath = absolutePath.replace("gallery/", "gallery/thumb/")
            // decodeFile returns null when the thumbnail is missing or cannot be decoded, which
            // sends binding down the generate-and-save path.
            var bitmap = BitmapFactory.decodeFile(thumbPath)
            if (bitmap != null) {
                itemBinding.imgThumb.setImageBitmap(bitmap)
            } else {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath())
                // extractThumbnail scales and center-crops to exactly 180 wide by 150 high.
                val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 180, 150)
                itemBinding.imgThumb.setImageBitmap(thumbImage)
                val dir = File(itemBinding.root.context.getExternalFilesDir("plant_gallery"), "thumb")
                // mkdir creates only the last level and returns false if it already exists; the
                // result is ignored.
                dir.mkdir()
                var outStream: FileOutputStream? = null
                try {
                    outStream = FileOutputStream(dir.toString() + "/" + file.name)
                    // PNG is lossless, so the quality value of 100 has no effect here.
                    thumbImage.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                } catch (e: Exception) {
                } finally {
                    // Write failures are swallowed, and the cell still shows the in-memory
                    // thumbnail; the next bind simply regenerates it.
                    outStream?.close()
                }
            }
            itemBinding.root.setOnClickListener {
                // The Int passed to onClick is always 0, whatever the item's position.
                onClick(file, 0)
            }

        }

    }
}
