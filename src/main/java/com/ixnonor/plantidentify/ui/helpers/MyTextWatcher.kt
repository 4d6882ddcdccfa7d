/*
 * Reduces TextWatcher to a single callback that runs after any edit that leaves the text empty.
 */
package com.ixnonor.plantidentify.ui.helpers

import android.text.Editable
import android.text.TextWatcher

class MyTextWatcher(private val onEditTextEmpty: () -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" here, so it does not trigger the callback.
        if (s.toString().isEmpty()) {
            onEditTextEmpty()
        }
    }
}
