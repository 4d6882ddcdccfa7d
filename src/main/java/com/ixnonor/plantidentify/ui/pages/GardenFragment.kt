/*
 * Shows the saved scan history as a list, or an empty-state layout when the local database holds
 * no scans. Each time the fragment resumes, it reads all scans on the IO dispatcher and then, on
 * the main thread, either shows the empty layout or builds a new adapter. The adapter's callback
 * sends action 0 to PlantResultsActivity with the scan serialized as JSON, and action 1 to a
 * delete confirmation dialog. The showTitle argument, set through newInstance, decides whether the
 * title bar may appear when there are items.
 */
package com.ixnonor.plantidentify.ui.pages

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.FragmentGardenBinding
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.repo.DBUtils
import com.ixnonor.plantidentify.ui.activities.PlantResultsActivity
import com.ixnonor.plantidentify.ui.adapters.GardenListAdapter
import com.ixnonor.plantidentify.util.getEmptyGardenResImage
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.setImageViewSize
import com.ixnonor.plantidentify.util.toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class GardenFragment : Fragment(R.layout.fragment_garden) {
    lateinit var binding: FragmentGardenBinding
    var showTitle = true

    lateinit var adapterGarden: GardenListAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGardenBinding.bind(view)
        try {
            // The arguments bundle is null when the fragment is created without newInstance, so
            // the default of true keeps the title visible.
            showTitle = arguments?.getBoolean("showTitle", true) ?: true
            Log.d("GardenFragment", "showTitle in onViewCreated: $showTitle")
            if (!showTitle) {
                binding.titleLayout.hide()
            }
        } catch (e: Exception) {
        }
        initilize()
    }

    fun initilize() {
        binding.imageView6.setImageResource(getEmptyGardenResImage())
        // The empty-state image size and message depend on the app's package name; any other
        // package keeps the layout's defaults.
        if (requireContext().packageName == "mushroom.identifier.identification.wild") {
            binding.imageView6.setImageViewSize(150, 150)
        } else if (requireContext().packageName == "bug.identifier.app.insect") {
            binding.tvEmptyMessage.text = getString(R.string.no_history)
        }
    }

    companion object {
        fun newInstance(showTitle: Boolean): GardenFragment {
            val fragment = GardenFragment()
            val bundle = Bundle()
            bundle.putBoolean("showTitle", showTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up scans added or removed while another screen was in
        // front, such as after returning from PlantResultsActivity.
        getScanDataFromLocalDb()

    }

    /**
     * Each load replaces the previous adapter, so adapterGarden always refers to the list from the
     * latest load, which is the one the delete dialog edits.
     */
    fun showListGarden(list: ArrayList<IScanData>) {
        try {
            binding.rcViewGardenList.layoutManager = LinearLayoutManager(context)
            binding.rcViewGardenList.isNestedScrollingEnabled = false

            adapterGarden = GardenListAdapter(
                requireContext(),
                list
            ) { iScanData, position, action ->
                // 0 opens the scan result, 1 asks to delete the scan
                when (action) {
                    0 -> {
                        val intent = Intent(
                            requireContext(),
                            PlantResultsActivity::class.java
                        )
                        intent.putExtra("data", Gson().toJson(iScanData))

                        startActivity(intent)
                    }

                    1 -> {
                        showDeletePopup(iScanData, position)
                    }
                }
            }
            binding.rcViewGardenList.adapter = adapterGarden
        } catch (e: Exception) {

        }
    }

    fun getScanDataFromLocalDb() {
        MainScope().launch {
            // The DAO result is cast to ArrayList, so the cast throws unless the DAO returns that
            // concrete type.
            withContext(Dispatchers.IO) {
                val list =
                    (Vocabulary.appDb.plantScanDao()
                        .iScanDataAll) as ArrayList<IScanData>
                // The views are only touched after switching back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    if (list.isEmpty()) {
                        showNoDataLayout(true)
                    } else {
                        showNoDataLayout(false)
                        showListGarden(list)
                    }
                }
            }
        }
    }

    /**
     * A true stat means there is no data. The title is hidden in the empty state and restored only
     * when showTitle is true, so a fragment created with showTitle false never shows it.
     */
    fun showNoDataLayout(stat: Boolean) {
        if (stat) {
            binding.noDataLayout.show()
            binding.titleLayout.hide()
            binding.rcViewGardenList.visibility = View.GONE
        } else {
            binding.noDataLayout.hide()
            binding.rcViewGardenList.visibility = View.VISIBLE
            if (showTitle) {
                binding.titleLayout.show()
            }

        }
    }

    /**
     * Position is the adapter index passed by the list callback; only the delete button changes
     * any data.
     */
    fun showDeletePopup(iScanData: IScanData, position: Int) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater

        val dialogView = inflater.inflate(R.layout.dialogue_confirm, null)
        dialogBuilder.setView(dialogView)

        val pb = dialogView.findViewById<Button>(R.id.btnExit)
        val cb = dialogView.findViewById<Button>(R.id.btnCancel)

        val appNameText = dialogView.findViewById<TextView>(R.id.appName)
        appNameText.visibility = View.INVISIBLE

        cb.text = resources.getString(R.string.cancel)
        pb.text = resources.getString(R.string.delete)

        val alertDialog = dialogBuilder.create()
        try {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {

        }
        pb.setOnClickListener {
            DBUtils(requireContext()).deletePlantScanData(iScanData)
            requireContext().toasty("Deleted")

            // Removing the row right away gives instant feedback. The reload two seconds later
            // rebuilds the list from the database, and it switches to the empty layout if the last
            // scan was deleted.
            adapterGarden.deleteItemAtPosition(position)
            Handler(Looper.getMainLooper()).postDelayed({
                getScanDataFromLocalDb()
            }, 2000)

            // The image file is removed after the database record, and any failure here is ignored
            // so the dialog still closes.
            try {
                val filePath = iScanData.imagePath
                val file = File(filePath)

                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {

            }
            alertDialog.dismiss()
        }

        cb.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }
}
