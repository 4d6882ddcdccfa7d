/*
 * Posts one reminder notification, unless the user has already reached the last onboarding slide
 * or has premium. On API 26 and up it first registers the notification channel. It then builds a
 * PendingIntent that reopens MainActivity and posts the notification under a fixed id. A
 * SecurityException while posting is swallowed. Each path that reaches a return reports success,
 * so WorkManager does not retry a reminder that was skipped or not allowed.
 */
package com.ixnonor.plantidentify.ui.onboarding

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.util.getIdentifierSmallIcon

/**
 * Reminds a user who left the onboarding before its last (premium) slide to come back to it.
 * MainActivity enqueues it under the tag [TAG]; OnboardingWebViewClient cancels it when slide 6 loads.
 */
class NotEnterLastPageWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val appPref = Vocabulary.appPref
        // Both flags are read when the work runs, not when it is enqueued. A user who reached
        // slide 6 or bought premium in the meantime therefore gets no reminder.
        if (appPref.getBoolean("enterLastPage") || appPref.isUserHasPremium()) return Result.success()
        try {
            // Channels exist only from API 26. Registering an existing channel id again does not
            // change the importance it already has.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, "Default Channel", NotificationManager.IMPORTANCE_DEFAULT)
                (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
            }
            val intent = Intent(applicationContext, MainActivity::class.java)
            // This is the same extra that the premium bridge route in OnboardingWebViewClient sets
            // when it opens MainActivity.
            intent.putExtra("fromCardView", "fromCardView")
            // Starting an activity from outside an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent instead of
            // reusing stale ones. FLAG_IMMUTABLE is required from API 31.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(getIdentifierSmallIcon())
                .setContentTitle("Your premium plans are waiting")
                .setContentText("Come back to see the plans and unlock unlimited identifications.")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            // Posting again under the same id replaces an earlier reminder instead of adding a
            // second one.
            NotificationManagerCompat.from(applicationContext).notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Notifications not permitted: nothing to remind with.
        }
        return Result.success()
    }

    companion object {
        const val TAG = "notEnterLastPage"
        private const val CHANNEL_ID = "default_channel_id"
        /**
         * This value serves as both the PendingIntent request code and the notification id.
         */
        private const val NOTIFICATION_ID = 7001
    }
}
