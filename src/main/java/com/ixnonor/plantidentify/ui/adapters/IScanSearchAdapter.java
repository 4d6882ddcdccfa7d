/*
 * Backs a dropdown list of saved scans: each row shows the scan's thumbnail, its plant name and,
 * for one app package, the scientific name read from the scan's stored JSON results. The
 * constructor copies the initial list into mIScanDatas, which stays the full source set while the
 * adapter's own visible items are replaced by the filter. The filter matches typed text against
 * plant names, publishes the hits through clear and addAll, and supplies the plant name as the
 * text put into the input when a row is chosen.
 */
package com.ixnonor.plantidentify.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnonor.plantidentify.R;
import com.ixnonor.plantidentify.models.IScanData;
import com.ixnonor.plantidentify.models.PlantResults;
import com.ixnonor.plantidentify.models.mushroom.MushResults;
import com.ixnonor.plantidentify.util.HelperPlantKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IScanSearchAdapter extends ArrayAdapter<IScanData> {
    /**
     * mIScanDatas keeps every scan given to the constructor and is not changed afterwards, so each
     * query filters the full set rather than the previous hits; emptyList is only a throwaway for
     * the no-match case.
     */
    ArrayList<IScanData> mIScanDatas,emptyList;
    private LayoutInflater layoutInflater;

    public IScanSearchAdapter(Context context, int textViewResourceId, List<IScanData> customers) {
        super(context, textViewResourceId, customers);
        mIScanDatas = new ArrayList<>(customers.size());
        mIScanDatas.addAll(customers);
        this.layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reused rows skip inflation and only get their content rebound below; the views are
            // looked up again on every call.
            convertView = layoutInflater.inflate(R.layout.spinner_layout_item_iscan, null);
        }
        IScanData iScanData=getItem(position);
        TextView tvTitle= convertView.findViewById(R.id.tvTitle);
        TextView tvSubTitle= convertView.findViewById(R.id.tvSubTitle);
        ImageView imageThumb= convertView.findViewById(R.id.imageThumb);
        RelativeLayout clickGo= convertView.findViewById(R.id.clickGo);
        clickGo.setVisibility(View.GONE);

        try{
            // A thumbnail that fails to load is printed and ignored, so the row's text is still
            // filled in.
            HelperPlantKt.loadFromFile(imageThumb, iScanData.getImagePath());
        }catch (Exception e){e.printStackTrace();}
        tvTitle.setText(iScanData.getPlantName());
        // The subtitle depends on the installed package: for the gardening package it is the first
        // plant result's scientific name, while any other package parses mushroom results and only
        // logs them, leaving tvSubTitle untouched.
        if(tvTitle.getContext().getPackageName().equals("plant.identifier.app.gardening")){
            PlantResults results=toPlantResult(iScanData);
            String t = results.getSpecies().getScientificName();
            tvSubTitle.setText(t);
        }else{
            MushResults results=toMushroomResult(iScanData);
            String t = new Gson().toJson(results);
            Log.e("slkjssd","" + t);
        }

        return convertView;
    }

    /**
     * Scan results are stored as a JSON array string; the TypeToken keeps the List element type
     * that erasure would lose, so Gson builds PlantResults objects, and only the first is
     * returned. An empty array makes get(0) throw IndexOutOfBoundsException, which getView does
     * not catch.
     */
    public static PlantResults toPlantResult(IScanData iScanData){
        Type listType = new TypeToken<List<PlantResults>>() {}.getType();
        ArrayList<PlantResults> entities = new Gson().fromJson(iScanData.getScanResults(), listType);
        PlantResults entityLinkProperties = entities.get(0);
        return entityLinkProperties;
    }

    /**
     * Same as toPlantResult with MushResults as the element type; again only the first entry is
     * returned.
     */
    public static MushResults toMushroomResult(IScanData iScanData){
        Type listType = new TypeToken<List<MushResults>>() {}.getType();
        ArrayList<MushResults> entities = new Gson().fromJson(iScanData.getScanResults(), listType);
        MushResults entityLinkProperties = entities.get(0);
        return entityLinkProperties;
    }


    private Filter mFilter = new Filter() {
        // When a suggestion is picked, its plant name rather than the object's toString becomes
        // the text in the input.
        @Override
        public String convertResultToString(Object resultValue) {
            return ((IScanData) resultValue).getPlantName();
        }

        // Runs on the filter's worker thread. Matching is a case-insensitive substring test, so
        // the query "ros" keeps both "Rose" and "Primrose". A null query leaves values null and
        // count 0, which publishResults treats as no match.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                ArrayList<IScanData> suggestions = new ArrayList<>();
                for (IScanData data : mIScanDatas) {
                    // Note: change the "contains" to "startsWith" if you only want starting matches
                    if (data.getPlantName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(data);
                    }
                }

                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            }

            return filterResults;
        }

        // Runs on the main thread with the worker's result; the list is cleared first, so a query
        // with no hits shows an empty list rather than the previous suggestions.
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            clear();
            if (results != null && results.count > 0) {
                // we have filtered results
                addAll((ArrayList<IScanData>) results.values);
            } else {
                // no matches, show an empty list
                emptyList = new ArrayList<IScanData>();
                addAll(emptyList);
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Returns the one filter created with the adapter, so queries use the substring matching above
     * instead of ArrayAdapter's default prefix filter.
     */
    @Override
    public Filter getFilter() {
        return mFilter;
    }
}
