/*
 * Shows one local image file in a zoomable view. onCreate reads the "filePath" string extra, turns
 * it into a file Uri and passes it to myZoomageView. If the extra is missing, the !! throws and
 * the empty catch leaves the view with no image.
 */
package com.ixnonor.plantidentify.ui.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.plantidentify.databinding.ActivitySingleImageViewBinding
import java.io.File

class SingleImageViewActivity : AppCompatActivity() {


    lateinit var binding:ActivitySingleImageViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivitySingleImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try{
            val filePath=intent.getStringExtra("filePath")
            val file= File(filePath!!)
            val image : Uri  = Uri.fromFile(file)
            binding.myZoomageView.setImageURI(image)
        }catch (e:Exception){
        }
    }
}
