/*
 * Two Context extensions show a bottom-anchored popup built from popup_alert and filled from a
 * TAlert, dimming the root view to half opacity while it is visible. Both restore full opacity on
 * button click, on any dismissal and when setup throws. The second overload also applies a custom
 * button label and calls a close callback, but only when the button is pressed. When the alert's
 * exit flag is true, closing the popup finishes the Context, which is then cast to
 * AddReminderActivity.
 */
package com.ixnonor.plantidentify.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.ui.activities.AddReminderActivity

fun Context.showAlertPopup(tAlert: TAlert, rootView: View) {
    try {
        // The view is dimmed first, so the catch below resets alpha if any later setup step fails.
        rootView.alpha = 0.5f

        val layoutInflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.popup_alert, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            animationStyle = R.style.popup_window_animation
            // Focusable plus outside-touchable lets back or a tap outside close the popup, which
            // runs only the dismiss listener and not the button's click handler.
            isFocusable = true
            isOutsideTouchable = true
        }

        val imgAlert = popupView.findViewById<ImageView>(R.id.imgAlert)
        val title = popupView.findViewById<TextView>(R.id.tvAlertMessage)
        val subtitle = popupView.findViewById<TextView>(R.id.tvAlertSubMessage)
        val button = popupView.findViewById<Button>(R.id.btnClose)

        // Zero keeps the layout's default image. A null icon passes this check, the !! then
        // throws, and the catch restores alpha without showing anything.
        if (tAlert.icon != 0) {
            imgAlert.setImageResource(tAlert.icon!!)
        }
        title.text = tAlert.title

            // A null subtitle throws here in the same way; an empty one hides the view.
            if (tAlert.subtitle!!.isNotEmpty()) {
                subtitle.text = tAlert.subtitle
                subtitle.show()
            } else {
                subtitle.hide()
            }

        button.setOnClickListener {
            popupWindow.dismiss()
            rootView.alpha = 1f
        }

        popupWindow.setOnDismissListener {
            rootView.alpha = 1f

            // Alerts marked as exiting close the reminder screen once dismissed
            if (tAlert.exit == true){
                (this as AddReminderActivity).finish()
            }
        }

        // Bottom gravity with zero offsets pins the popup to the bottom edge of the window holding
        // rootView.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    } catch (ex: Exception) {
        rootView.alpha = 1f
    }
}


fun Context.showAlertPopup(tAlert: TAlert, rootView: View, onCloseListener: () -> Unit) {
    try {
        rootView.alpha = 0.5f

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_alert, null)

        val popup = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            animationStyle = R.style.popup_window_animation
            isFocusable = true
            isOutsideTouchable = true
        }

        val imgAlert = popupView.findViewById<ImageView>(R.id.imgAlert)
        val title = popupView.findViewById<TextView>(R.id.tvAlertMessage)
        val subtitle = popupView.findViewById<TextView>(R.id.tvAlertSubMessage)
        val button = popupView.findViewById<Button>(R.id.btnClose)


        if (tAlert.icon != 0) {
            imgAlert.setImageResource(tAlert.icon!!)
        }
        title.text = tAlert.title
            if(tAlert.subtitle!!.isNotEmpty()){
                subtitle.text = tAlert.subtitle
                subtitle.show()
            }else{
                subtitle.hide()
            }

        // A null btnText keeps the label defined in the layout.
        button.text = tAlert.btnText ?: button.text

        button.setOnClickListener {
            popup.dismiss()
            rootView.alpha = 1f
            // The callback runs only on a button press, so closing with back or an outside tap
            // never invokes it.
            onCloseListener.invoke()
        }

        popup.setOnDismissListener {
            rootView.alpha = 1f
            // Alerts marked as exiting close the reminder screen once dismissed
            if (tAlert.exit == true) {
                (this as AddReminderActivity).finish()
            }
        }

        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

    } catch (ex: Exception) {
        rootView.alpha = 1f
    }
}
