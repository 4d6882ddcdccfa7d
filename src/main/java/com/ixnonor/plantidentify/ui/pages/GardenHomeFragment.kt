/*
 * Hosts a tabbed pager whose pages come from TabAdapter, plus a button that opens
 * MyCalenderActivity2. For the package "bug.identifier.app.insect" it hides the tabs and the
 * calendar button and sets the title to the history string.
 */
package com.ixnonor.plantidentify.ui.pages

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.databinding.FragmentGardenHomeBinding
import com.ixnonor.plantidentify.ui.activities.MyCalenderActivity2
import com.ixnonor.plantidentify.ui.adapters.TabAdapter
import com.ixnonor.plantidentify.util.hide

class GardenHomeFragment : Fragment(R.layout.fragment_garden_home) {
    lateinit var binding: FragmentGardenHomeBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGardenHomeBinding.bind(view)

        setRetainInstance(true)
        // The child fragment manager is used because the pages are nested inside this fragment and
        // follow its lifecycle.
        val childFragmentManager = getChildFragmentManager()
        val viewPagerAdapter =
            TabAdapter(
                childFragmentManager,
                requireContext(),
                requireContext().packageName
            )
        binding.viewPager.adapter = viewPagerAdapter
        // setupWithViewPager creates one tab for each adapter page and keeps the tab selection and
        // the current page in sync.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        if (requireContext().packageName == "bug.identifier.app.insect") {
            binding.clickCalender.hide()
            binding.tvPageTitle.text = getString(R.string.history)
            binding.tabLayout.hide()
        }

        // The listener is attached even when the button is hidden; a hidden view receives no
        // clicks.
        binding.clickCalender.setOnClickListener {
            val intent = Intent(requireContext(), MyCalenderActivity2::class.java)
            startActivity(intent)
        }

    }
}
