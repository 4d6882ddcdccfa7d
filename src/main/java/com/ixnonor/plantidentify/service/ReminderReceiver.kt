/*
 * Accepts broadcasts but does nothing with them, since onReceive has an empty body.
 */
package com.ixnonor.plantidentify.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
