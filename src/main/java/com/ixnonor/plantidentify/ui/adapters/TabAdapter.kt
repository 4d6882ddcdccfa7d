/*
 * Supplies a view pager with a garden page and a reminder page. The tab titles are picked once at
 * construction from the running package name, and getCount follows the length of that title array.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.ui.pages.GardenFragment
import com.ixnonor.plantidentify.ui.pages.ReminderFragment

class TabAdapter(fragmentManager: FragmentManager, context: Context, packageName: String) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Set exactly once in init. Its length is the page count, so a package with one title shows
     * only the garden page.
     */
    private var tabTitles: Array<String>

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        when (position) {
            // Position 0 uses the newInstance factory with false, while the fallback below uses
            // the plain constructor.
            0 -> return GardenFragment.newInstance(false)

            1 -> return ReminderFragment()
        }

        // Reached only for positions other than 0 and 1.
        return GardenFragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
       // Indexes the title array directly, so position must stay below getCount.
       return tabTitles[position]
    }

    init {
        // Tab titles depend on which app flavour is running
        if (packageName == "bug.identifier.app.insect") {
            this.tabTitles = arrayOf(context.getString(R.string.history))
        } else if (packageName == "mushroom.identifier.identification.wild") {
            this.tabTitles = arrayOf(context.getString(R.string.my_mushrooms), context.getString(R.string.reminders))
        }
        else {
            this.tabTitles = arrayOf(context.getString(R.string.my_plants), context.getString(R.string.reminders))
        }

    }
}
