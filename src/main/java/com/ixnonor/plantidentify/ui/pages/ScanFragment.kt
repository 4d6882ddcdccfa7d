/*
 * Shows the scan landing screen, binding the layout in onViewCreated and then wiring two buttons
 * that open the camera and settings activities. Before the listeners are set, texts and the header
 * image are swapped when the app runs under one of two exact package names; any other package
 * keeps the layout defaults. A registered result callback takes a returned image Uri, resolves it
 * to a file and decodes it into the header image. getAdReady loads an ad through AddUtils only for
 * users who are not premium and whose ad-removal check allows ads.
 */
package com.ixnonor.plantidentify.ui.pages

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.FragmentScanBinding
import com.ixnonor.plantidentify.ui.activities.CameraActivity2
import com.ixnonor.plantidentify.ui.activities.SettingsPage
import com.ixnonor.plantidentify.util.getBitmapFromUri
import com.ixnonor.plantidentify.util.getFileFromUri
import com.ixnonor.plantidentify.util.setImageViewSize
import com.ixnonor.plantidentify.util.addBottomMargin
import com.ixnonor.plantidentify.util.iapads.AdRemovalUtils
import com.ixnonor.plantidentify.util.iapads.AddUtils

class ScanFragment : Fragment(R.layout.fragment_scan) {
    /**
     * Assigned only in onViewCreated, so any use before the view exists, such as from getAdReady
     * or the result callback, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentScanBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScanBinding.bind(view)
        // initialize reads binding, so it must run after binding is assigned.
        initialize()

    }

    fun initialize() {
        updateUiForApp()


        binding.btnIdentify.setOnClickListener {

            // Started with startActivity, so no result comes back to this fragment from the camera
            // screen.
            val intent = Intent(requireContext(), CameraActivity2::class.java)
            startActivity(intent)

        }


        binding.gotoSettings.setOnClickListener {
            val intent = Intent(requireContext(), SettingsPage::class.java)
            startActivity(intent)
        }
    }

    fun updateUiForApp() {
        val packageName = requireContext().packageName
        // Exact string match: a package of "mushroom.identifier.identification.wild" takes this
        // branch, and any package other than the two listed leaves texts and image untouched.
        if (packageName == "mushroom.identifier.identification.wild") {
            binding.btnIdentify.text =resources.getString(R.string.identify_my_mushroom)
            binding.tvScanTitle.text = resources.getString(R.string.scan_a_mushroom_to_identify)
            binding.tvSubScanTitle.text = resources.getString(R.string.adjust_the_camera_to_fit_the_mushroom_in_frame)
            binding.imgAppImage.setImageResource(R.drawable.ic_app_mushroom)
            // Size and margin units are whatever setImageViewSize and addBottomMargin apply; both
            // branches use the same 150 by 150 size and 40 margin.
            binding.imgAppImage.setImageViewSize(150, 150)
            binding.imgAppImage.addBottomMargin(40)
        }  else if (packageName=="bug.identifier.app.insect") {
            binding.btnIdentify.text = resources.getString(R.string.identify_insects)
            binding.tvScanTitle.text = resources.getString(R.string.scan_an_insect_to_identify)
            binding.tvSubScanTitle.text = resources.getString(R.string.adjust_the_camera_to_fit_the_insect_in_frame)
            binding.imgAppImage.setImageResource(R.drawable.icon_insects_01)
            binding.imgAppImage.setImageViewSize(150, 150)
            binding.imgAppImage.addBottomMargin(40)
        }
    }


    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * while the fragment is being created, before it is started.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            // Any other result code, such as a cancelled pick, is ignored and the image stays as
            // it was.
            if (resultCode == Activity.RESULT_OK) {
                //Image Uri will not be null for RESULT_OK
                val fileUri = data?.data!!
                requireContext().getBitmapFromUri(fileUri)

                // A null file skips the whole display step without logging.
                val file = requireContext().getFileFromUri(fileUri)
                if (file != null) {
                    if (file.exists()) {
                        try {
                            // BitmapFactory.decodeFile returns null when the file cannot be
                            // decoded, so an unreadable image clears the view instead of throwing.
                            val bitmap = BitmapFactory.decodeFile(file.path)
                            binding.imgAppImage.setImageBitmap(bitmap)
                            // FIT_CENTER scales the whole bitmap inside the view while keeping its
                            // aspect ratio.
                            binding.imgAppImage.scaleType = ImageView.ScaleType.FIT_CENTER
                        } catch (e: Exception) {
                            Log.e("kjfkdf","Exception "+e.message)
                            e.printStackTrace()
                        }
                    } else {
                        Log.e("kjfkdf","NOT exisits")
                    }
                }


            }
        }

    fun getAdReady(intent: Intent?) {
        // Checked first so premium users never reach the ad-removal check or the ad load.
        val isUserPremium = Vocabulary.appPref.isUserHasPremium()
        if (!isUserPremium) {
            val checkingAdAllowedOrNot = AdRemovalUtils(requireContext(), binding.root)
            // Both conditions must hold: not premium and isAdAllowed true; the given intent is
            // passed through to loadAd unchanged.
            if (checkingAdAllowedOrNot.isAdAllowed) {
                Log.e("countcount","allowed")
                AddUtils.loadAd(
                    requireContext(),
                    requireActivity(),
                    binding.root,
                    intent
                )
            }
        }
    }


}
