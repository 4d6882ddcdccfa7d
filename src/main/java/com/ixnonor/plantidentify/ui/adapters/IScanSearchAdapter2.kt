/*
 * Backs a search field with saved scan records: getView fills a row with the thumbnail, plant name
 * and species of each record, and the shared Filter narrows the shown items by plant name. The
 * adapter's visible items are what ArrayAdapter holds, while mIScanDatas keeps the full set given
 * at construction. Every query is therefore matched against all records, not against the current
 * results. publishResults swaps in the matches and notifies the attached view.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.util.loadFromFile
import com.ixnonor.plantidentify.util.toDisplayData

class IScanSearchAdapter2(
    context: Context,
    textViewResourceId: Int,
    customers: List<IScanData>
) :
    ArrayAdapter<IScanData>(context, textViewResourceId, customers) {

    private val layoutInflater: LayoutInflater
    /**
     * Copy of the constructor list. clear and addAll in publishResults change only the adapter's
     * own items, so this stays the full set to search.
     */
    private val mIScanDatas: ArrayList<IScanData> = ArrayList(customers)
    private var emptyList = ArrayList<IScanData>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            // Rows are inflated without a parent. A recycled convertView is reused as is, and only
            // its texts, image and hidden click area are set again below.
            view = layoutInflater.inflate(R.layout.spinner_layout_item_iscan, null)
        }

        val iScanData = getItem(position)
        val tvTitle: TextView = view!!.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
        val imageThumb: ImageView = view.findViewById(R.id.imageThumb)
        view.findViewById<RelativeLayout>(R.id.clickGo).visibility = View.GONE
        try {
            // A failure while loading the thumbnail is printed and skipped, so the title and
            // subtitle below are still filled.
            imageThumb.loadFromFile(iScanData?.imagePath.orEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val displayData = iScanData?.toDisplayData()
        tvTitle.text = displayData?.plantName.orEmpty()
        tvSubTitle.text = displayData?.species.orEmpty()

        return view
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    private val mFilter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {
            // Text the Filter gives back for a chosen result, which is the record's plant name.
            return (resultValue as IScanData).plantName
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null constraint leaves count at 0, which publishResults treats like no match, so
            // the list is emptied. With the query "ros", a record named "Rose" matches.
            if (constraint != null) {
                val tempList = ArrayList<IScanData>()
                // case-insensitive match of the query against plant names
                for (customer in mIScanDatas) {
                    if (customer.plantName.lowercase().contains(constraint.toString().lowercase())) {
                        tempList.add(customer)
                    }
                }
                filterResults.values = tempList
                filterResults.count = tempList.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            clear()
            if (results != null && results.count > 0) {
                addAll(results.values as ArrayList<IScanData>)
            }
            else {
                emptyList = ArrayList()
                addAll(emptyList)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Runs after mIScanDatas, emptyList and mFilter are initialised. It sets layoutInflater before
     * any getView call can use it.
     */
    init {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

}
