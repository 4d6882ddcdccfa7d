/*
 * Shows the .jpg, .jpeg and .png photos kept in the app's "plant_gallery" external files folder as
 * a three-column grid, and lets the user act on one photo. onCreate turns on the loading overlay
 * and calls getfiles. getfiles lists the folder on the IO dispatcher, then switches to the main
 * thread to pick between the empty layout and a fresh GalleryAdapter. Tapping a photo opens
 * showOptions, which can return the file to the calling activity, open it full screen, or confirm
 * and delete it. A delete, or an IMAGE_DELETED result from a launched activity, runs getfiles
 * again.
 */
package com.ixnonor.plantidentify.ui.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityGalleryBinding
import com.ixnonor.plantidentify.ui.adapters.GalleryAdapter
import com.ixnonor.plantidentify.util.getEmptyGardenResImage
import com.ixnonor.plantidentify.util.getIdentifierSmallIcon
import com.ixnonor.plantidentify.util.setPaddingInDp
import com.ixnonor.plantidentify.util.setTextSizeInSp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, because registerForActivityResult has to be called before the activity
     * reaches STARTED.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var binding: ActivityGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        // The overlay is hidden only at the end of a non-empty scan, or by showNoDataLayout(true),
        // which also hides the overlay's root.
        showLoading(true)
        getfiles()

        updateTheme()
        binding.btnGoBack.setOnClickListener {
            finish()
        }
        // The grid reloads only when the result is RESULT_OK and its "action" extra equals
        // IMAGE_DELETED. A null intent or any other action leaves the grid as it is.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                var action:String? = null
                if (data!=null) action = data.getStringExtra("action")

                action?.let {
                    if (it == IMAGE_DELETED) {
                        getfiles()
                    }
                }
            }
        }
    }


    fun init() {

        // The empty-state text and image are set once here, and showNoDataLayout only toggles
        // their visibility later.
        binding.tvPageEmptySubText.text = getString(R.string.scan_more_to_view_them_here)
        binding.imgMainImage.setImageResource(getEmptyGardenResImage())
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * The overlay and its message are shown or hidden together, and the message text is always the
     * same fixed string.
     */
    fun showLoading(stat: Boolean) {
        if (stat) {
            binding.loadingLayout.root.visibility = View.VISIBLE
            binding.loadingLayout.tvLoadingMsg.visibility = View.VISIBLE
            binding.loadingLayout.tvLoadingMsg.text = "Loading Images"
        } else {
            binding.loadingLayout.root.visibility = View.GONE
            binding.loadingLayout.tvLoadingMsg.visibility = View.GONE
        }
    }

    /**
     * Passing true hides both the loading overlay and the grid. Passing false shows the grid but
     * leaves the loading overlay as it was, so the caller has to hide it separately.
     */
    fun showNoDataLayout(stat: Boolean) {
        if (stat) {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.loadingLayout.root.visibility = View.GONE
            binding.rcViewGallery.visibility = View.GONE
        } else {
            binding.noDataLayout.visibility = View.GONE
            binding.rcViewGallery.visibility = View.VISIBLE
        }
    }

    /**
     * Each call rebuilds the list from disk and replaces the grid's layout manager and adapter, so
     * it serves as both the first load and a refresh.
     */
    fun getfiles() {
        try {
            val filesList = arrayListOf<File>()
            val folder: File = File(getExternalFilesDir("plant_gallery"), "")

            // When the folder is missing, no list is built and the empty layout is shown.
            if (!folder.exists()) {
                showNoDataLayout(true)
            } else {
                MainScope().launch {
                    // Disk listing stays off the main thread, and every view change below happens
                    // inside the nested Main context.
                    withContext(Dispatchers.IO) {
                        // Retrieve the list of files and folders that match the specified pattern
                        val files = folder.listFiles { dir, name ->
                            name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        }
                        // Add the files to the list
                        for (file in files) {
                            filesList.add(file)
                        }
                        // The listing order is flipped before display, for example a listing of
                        // [a, b, c] shows as c, b, a.
                        filesList.reverse()
                        withContext(Dispatchers.Main) {
                            // The empty branch relies on showNoDataLayout(true) to clear the
                            // loading overlay, because the hide call at the end runs only for a
                            // non-empty list.
                            if (filesList.isEmpty()) {
                                Log.e("sdkhjsd", "empty")
                                showNoDataLayout(true)
                            } else {
                                showNoDataLayout(false)
                                Log.e("sdkhjsd", "not empty ->" + filesList.size)
                            }

                            if (!filesList.isEmpty()) {
                                // Three columns that scroll vertically, so seven photos fill three
                                // rows, with one photo in the last row.
                                val layoutManager = GridLayoutManager(
                                    applicationContext,
                                    3, RecyclerView.VERTICAL, false
                                )

                                // The tapped position is ignored, and only the File is passed on
                                // to the options dialog.
                                val adapter = GalleryAdapter(filesList) { clickedFile, clickedPos ->
                                    showOptions(clickedFile)
                                }

                                binding.rcViewGallery.layoutManager = layoutManager
                                binding.rcViewGallery.adapter = adapter

                                showLoading(false)
                            }
                        }
                    }
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("asflkjsdlf", e.message.toString())
        }
    }


    /**
     * Builds a dialog offering three choices for one file. Each button dismisses the dialog before
     * it acts.
     */
    fun showOptions(file: File) {
        val dialogBuilder = AlertDialog.Builder(this@GalleryActivity)
        val inflater = this@GalleryActivity.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialogue_view_scan, null)
        dialogBuilder.setView(dialogView)
        val buttonScan = dialogView.findViewById<Button>(R.id.btnScan)

        val buttonViewImage = dialogView.findViewById<Button>(R.id.btnViewImage)
        val buttonDelete = dialogView.findViewById<Button>(R.id.btnDelete)
        val imgIcon = dialogView.findViewById<ImageView>(R.id.imgIcon)
        imgIcon.setImageResource(getIdentifierSmallIcon())

        // For a non-English language, the scan and view buttons get 15sp text and extra padding.
        // The delete button keeps its layout values.
        if (!Vocabulary.appPref.isLangEnglish()) {
            buttonScan.setTextSizeInSp(15f)
            buttonScan.setPaddingInDp(applicationContext, 10f, 10f)
            buttonViewImage.setTextSizeInSp(15f)
            buttonViewImage.setPaddingInDp(applicationContext, 10f, 10f)
        }
        val alertDialog = dialogBuilder.create()
        try {
            val window = alertDialog.window
            // A transparent window lets the inflated layout's own background show. If the window
            // is null, the exception is swallowed and the default background stays.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: java.lang.Exception) {
        }

        buttonDelete.setOnClickListener {
            alertDialog.dismiss()
            // ask for confirmation before deleting the file
            showDeletePopup(file)
        }

        buttonScan.setOnClickListener {
            alertDialog.dismiss()
            // Send the file
            sendBackResult(file)
        }

        buttonViewImage.setOnClickListener {
            // show the image in full Screen
            alertDialog.dismiss()
            // SingleImageViewActivity receives the image only as the absolute path in the
            // "filePath" extra.
            val intent = Intent(applicationContext, SingleImageViewActivity::class.java)
            intent.putExtra("filePath", file.path)
            this.startActivity(intent)
        }



        alertDialog.show()
    }

    /**
     * Returns RESULT_OK with the file's Uri as data and a "fromPlantGallery" flag, then closes the
     * gallery so the caller handles the image.
     */
    fun sendBackResult(file: File) {
        val resultIntent = Intent()
        resultIntent.putExtra("fromPlantGallery", true)
        resultIntent.data = Uri.fromFile(file)
        setResult(RESULT_OK, resultIntent)
        this.finish()
    }

    fun showDeletePopup(file: File) {
        val confirmationDialog = Dialog(this)
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside taps and the back key do nothing here, so only the two buttons close this
        // dialog.
        confirmationDialog.setCancelable(false) //Optional

        confirmationDialog.setContentView(R.layout.dialogue_confirm) //layout for dialog
        val window = confirmationDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.chip_shape_01)
        } //to set background

        // The btnExit view from the shared confirm layout is used as the delete button, and its
        // label is replaced below.
        val btnConfirm = confirmationDialog.findViewById<Button>(R.id.btnExit)
        val btnCancel = confirmationDialog.findViewById<Button>(R.id.btnCancel)
        val tvTitle = confirmationDialog.findViewById<TextView>(R.id.appName)
        tvTitle.visibility = View.INVISIBLE

        btnCancel.text = resources.getString(R.string.cancel)
        btnConfirm.text = resources.getString(R.string.delete)

        btnConfirm.setOnClickListener {
            try {
                // The grid reloads only when the file existed. Deleting the last photo makes the
                // reload show the empty layout.
                if (file.exists()) {
                    file.delete()
                    getfiles()
                }
            } catch (e: Exception) {
            }

            confirmationDialog.dismiss()
        }

        btnCancel.setOnClickListener { confirmationDialog.dismiss() }
        confirmationDialog.show()
    }

    fun updateTheme() {

    }

    companion object {
         /**
          * This value is compared with the "action" extra in the launcher callback to decide
          * whether to reload the grid.
          */
         val IMAGE_DELETED = "IMAGE_DELETED"
    }
}
