/*
 * Wraps an action callback so that picking an action from a popup runs the callback and then
 * dismisses that popup.
 */
package com.ixnonor.plantidentify.ui.activities

import android.widget.PopupWindow
import com.ixnonor.plantidentify.models.JournalAction

internal class JournalActionPopupListener(
    private val callback: Function1<JournalAction, Unit>,
    val popupWindow: PopupWindow
) : Function1<JournalAction, Unit> {

    override fun invoke(selectedAction: JournalAction) {
        callback(selectedAction)
        popupWindow.dismiss()
    }
}
