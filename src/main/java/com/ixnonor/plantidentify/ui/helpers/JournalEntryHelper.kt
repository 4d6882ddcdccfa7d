/*
 * Builds bottom-anchored popups for adding journal entries and a launcher for picking an image,
 * all tied to one activity and one root view. Each popup method inflates its own layout, shows it
 * full width at the bottom of the root view, and dims that view to half opacity until the popup's
 * dismiss listener restores it. Results go back only through the caller's lambda. Any exception
 * while building or showing a popup is caught and reported with a toast instead of crashing.
 */
package com.ixnonor.plantidentify.ui.helpers

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.models.JournalAction
import com.ixnonor.plantidentify.models.enums.TemperatureUnit
import com.ixnonor.plantidentify.repo.getJournalActions
import com.ixnonor.plantidentify.ui.adapters.JournalActionAdapter
import com.ixnonor.plantidentify.util.toast

/**
 * The activity supplies the inflater and toasts, and the root view is both the anchor and the view
 * that gets dimmed. The launcher is optional: without it, only image picking is unavailable.
 */
class JournalEntryHelper(
    private val activity: AppCompatActivity,
    private val rootView: View,
    private val imagePickerLauncher: ActivityResultLauncher<String>? = null
) {

    // ===== Main Action Popup =====
    fun showJournalActionPopup(
        onActionSelected: (JournalAction) -> Unit
    ) {
        try {
            val inflater =
                activity.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A null parent means the layout's root layout params are not applied, so the size
            // passed to PopupWindow below decides the width and height.
            val view = inflater.inflate(R.layout.popup_add_journal_entry, null)

            val popup = PopupWindow(
                view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                animationStyle = R.style.popup_window_animation
                // Being focusable lets the popup take the back key and outside touches.
                // INPUT_METHOD_NEEDED then lets the keyboard appear over it.
                isFocusable = true
                isOutsideTouchable = true
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            }

            val rcActions = view.findViewById<RecyclerView>(R.id.rcViewActions)
            // The adapter gets this list once, so the popup shows the actions as they are when it
            // opens.
            val items = getJournalActions()

            rcActions.layoutManager = LinearLayoutManager(activity)
            // The selection callback runs before the dismiss call. The dismiss listener then sets
            // the root view's alpha back to 1.
            rcActions.adapter = JournalActionAdapter(items) { action ->
                onActionSelected(action)
                popup.dismiss()
            }

            // The listener is registered before dimming and showing, so every way the popup can
            // close restores the root view.
            popup.setOnDismissListener { rootView.alpha = 1f }
            rootView.alpha = 0.5f
            popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.toast("Error showing action popup.")
        }
    }

    // ===== Note Popup =====
    fun showAddNotePopup(
        onNoteSaved: (String) -> Unit
    ) {
        try {
            val inflater =
                activity.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_add_note, null)

            val popup = PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                animationStyle = R.style.popup_window_animation
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            }

            // Focus the popup for keyboard input
            popupView.isFocusableInTouchMode = true
            popupView.requestFocus()

            rootView.alpha = 0.5f

            val etNote = popupView.findViewById<EditText>(R.id.etNoteText)
            val btnDone = popupView.findViewById<ImageView>(R.id.iconDone)

            btnDone.setOnClickListener {
                // Trimming means text made only of spaces counts as empty.
                val text = etNote.text.toString().trim()

                if (text.isNotEmpty()) {
                    onNoteSaved(text)
                    popup.dismiss()
                } else {
                    activity.toast("Please enter a note.")
                }
            }

            popup.setOnDismissListener { rootView.alpha = 1f }
            popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.toast("Error opening note popup.")
        }
    }

    // ===== Temperature Popup =====
    fun showTemperaturePopup(
        onTemperatureSaved: (Float, TemperatureUnit) -> Unit
    ) {
        try {
            val inflater =
                activity.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.layout_popup_add_temperature, null)

            val popup = PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                animationStyle = R.style.popup_window_animation
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            }

            rootView.alpha = 0.5f

            val etTemp = popupView.findViewById<EditText>(R.id.etTemperature)
            val rgUnit = popupView.findViewById<RadioGroup>(R.id.rgTempUnit)
            val rbC = popupView.findViewById<RadioButton>(R.id.rbCelsius)
            val btnDone = popupView.findViewById<ImageView>(R.id.iconDone)

            btnDone.setOnClickListener {
                // Empty or non-numeric text gives null here and leads to the toast below. For
                // example, "abc" or "" does not close the popup.
                val temp = etTemp.text.toString().trim().toFloatOrNull()
                // Only the Celsius button is checked. Any other state, including no button
                // selected, is saved as Fahrenheit.
                val unit = if (rbC.isChecked)
                    TemperatureUnit.CELSIUS
                else
                    TemperatureUnit.FAHRENHEIT

                if (temp != null) {
                    // For example, 21.0 % 1 is 0, so it becomes "21" and then 21f. An input of
                    // 21.5 stays "21.5" and becomes 21.5f. Either way, the number passed on equals
                    // the parsed value.
                    val formattedTemp = if (temp % 1 == 0f) {
                        temp.toInt().toString()
                    } else {
                        temp.toString()
                    }
                    onTemperatureSaved(formattedTemp.toFloat(), unit)
                    popup.dismiss()
                } else {
                    activity.toast("Please enter a valid temperature.")
                }
            }

            popup.setOnDismissListener { rootView.alpha = 1f }
            popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.toast("Error opening temperature popup.")
        }
    }

    // ===== Launch Image Picker =====
    fun launchImagePicker() {
        // launch returns Unit, so the toast fallback runs only when no launcher was given. The
        // picked image is delivered to whatever callback was registered with the launcher.
        imagePickerLauncher?.launch("image/*")
            ?: activity.toast("Image picker not available.")
    }
}
