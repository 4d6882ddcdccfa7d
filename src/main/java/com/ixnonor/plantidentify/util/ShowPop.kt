/*
 * Two Context extensions show the same premium layout and run onContinueClicked when it closes:
 * one in a PopupWindow centred over rootView, one in a Dialog. The popup dims rootView to half
 * alpha while it is open and restores it on dismiss. The dialog instead sets its background and
 * icon from the app's package name.
 */
package com.ixnonor.plantidentify.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixnonor.plantidentify.R

const val HELP_MSG_EDU = 1
const val HELP_MSG_EXP = 2
const val HELP_MSG_ACHIEVEMENTS = 3

const val ALERT_UNDER_MAINTENANCE = 4

fun Context.show7DayPremiumPopup(
    rootView: View,
    intent: Intent? = null,
    onContinueClicked: () -> Unit
) {
    try {
        // Dims the host view, so every way out must restore 1f; the dismiss listener and the catch
        // block both do.
        rootView.setAlpha(0.5f)

        // inflate the layout of the popup window
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.flash_dialog_premium, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        // Being focusable and touchable outside lets a tap outside or the back key close the
        // popup, and that also goes through the dismiss listener below.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        // Runs on every dismissal, whether from the close text, an outside tap or back, so
        // onContinueClicked fires once per showing.
        popupWindow.setOnDismissListener {
            rootView.setAlpha(1f)
            onContinueClicked()
        }
        popupView.findViewById<TextView>(R.id.topchiptext).setOnClickListener { popupWindow.dismiss() }

        // show the popup window
        // which view you pass in doesn't matter, it is only used for the window token
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    } catch (ex: Exception) {
        // If inflating or showing throws, no popup appears and onContinueClicked is not called;
        // only the dimming is undone.
        rootView.setAlpha(1f)
    }
}

fun Context.show7DayPremiumDialog(
    rootView: View,
    intent: Intent? = null,
    onContinueClicked: () -> Unit
) {
    try {
        Log.e("showIAPtest","show7DayPremiumDialog called")
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.flash_dialog_premium, null)

        val dialog = Dialog(this)
        dialog.setContentView(popupView)

        // A transparent window background leaves only the inflated layout's own shapes visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val textClose = dialog.findViewById<TextView>(R.id.topchiptext)
        val textViewBg = dialog.findViewById<RelativeLayout>(R.id.viewBg)
        val goldIcon = dialog.findViewById<ImageView>(R.id.gold_icon)

        // Only these three package names swap in a matching background and icon; any other package
        // keeps the layout's defaults.
        when(packageName){
            "plant.identifier.app.gardening"->{
                textViewBg.setBackgroundResource(R.mipmap.app_icon_plant_identifier_01_background)
                goldIcon.setImageResource(R.mipmap.app_icon_plant_identifier_01_round)
            }
            "mushroom.identifier.identification.wild"->{
                textViewBg.setBackgroundResource(R.mipmap.app_icon_mushroom_identifier_01_background)
                goldIcon.setImageResource(R.mipmap.app_icon_mushroom_identifier_01_round)
            }
            "bug.identifier.app.insect"->{
                textViewBg.setBackgroundResource(R.mipmap.app_icon_insects_identifier_01_background)
                goldIcon.setImageResource(R.mipmap.app_icon_insects_identifier_01_round)
            }
        }

        // Unlike the popup, only this tap runs onContinueClicked; cancelling the dialog with back
        // closes it without the callback.
        textClose.setOnClickListener {
            dialog.dismiss()
            onContinueClicked()
        }

        dialog.setCancelable(true)
        dialog.show()

    } catch (ex: Exception) {
        rootView.setAlpha(1f)
        Log.e("showIAPtest","exception "+ex.message)
    }
}
