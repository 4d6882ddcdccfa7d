/*
 * Receives a broadcast carrying a reminder's notification id, looks that reminder up in the app
 * database and posts a notification for it. onReceive stores the context in mContext and passes
 * the id to getDataFromDb, which reads on the IO dispatcher and then switches to the main thread
 * to call showNotification. showNotification depends on onReceive having set mContext first.
 * Tapping the notification opens HomeActivity with the reminder serialized as JSON in the
 * "openScan" extra.
 */
package com.ixnonor.plantidentify.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import com.ixnonor.plantidentify.util.getIdentifierSmallIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationReceiver : BroadcastReceiver() {


    lateinit var mContext: Context
    val TAG: String = "notificRe"


    override fun onReceive(context: Context, intent: Intent) {

        // When the extra is missing, the default of -1 is returned, and the check below treats
        // that value as "no reminder".
        val notificationId = intent.getIntExtra("notificationId", -1)

        mContext = context


        Log.e(TAG,"onRecieve here $notificationId" )

        if (notificationId != -1) {

            Log.e(TAG,"here 34" )

            getDataFromDb(notificationId)

        }
    }

    internal fun showNotification(notificationId: Int, reminderData: ReminderData) {

        Log.e(TAG,"41 showNotification called" );


        // Channel creation, building and posting all sit inside one try block, so any exception is
        // logged and the notification is skipped instead of crashing the receiver.
        try {
            // Create notification channel if necessary

            createNotificationChannel(mContext, "default_channel_id")

        val builder = NotificationCompat.Builder(mContext, "default_channel_id")
            .setSmallIcon(getIdentifierSmallIcon())
            .setContentTitle(reminderData.reminderType + " - " + reminderData.plantName)
            .setContentText("Time to " + reminderData.reminderType + " your " + reminderData.plantName)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Create a pending intent that will open the desired activity when clicked
        val intent = Intent(mContext, HomeActivity::class.java)
        intent.putExtra("openScan", Gson().toJson(reminderData))
        // Each reminder's notification id is its request code, so each keeps its own "openScan".
        val pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)
        val notificationManager = NotificationManagerCompat.from(mContext)
        // Because the notification id is reused, a later broadcast for the same reminder replaces
        // the notification already shown instead of adding a second one.
        notificationManager.notify(notificationId, builder.build())
        }catch (e : Exception){
            Log.e(TAG, "exception -> "+ e.message)
            e.printStackTrace()
        }
        Log.e(TAG,"67 notificationManager.notify called" )

    }



    private fun createNotificationChannel(context: Context, channelId: String) {
        // Notification channels exist only from API 26 (O) onward, so older devices skip this
        // step. Running it before every notification does no harm, because creating a channel with
        // an id that already exists does not produce a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Default Channel"
            val descriptionText = "Default Notification Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
            }
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun getDataFromDb(notificationId: Int) {
        Log.e(TAG,"here 84" )


        // launch returns at once, so onReceive finishes before the database lookup or the
        // notification happens; goAsync keeps the broadcast (and the process) alive until then.
        val pendingResult = goAsync()
        // invokeOnCompletion runs whether the coroutine ends normally, fails or is cancelled, so
        // the goAsync result is always finished.
        MainScope().launch {
            Log.e(TAG,"here 86" )


            withContext(Dispatchers.IO) {

                Log.e(TAG,"here 88" )

                // This runs on the IO dispatcher so that the database read stays off the main
                // thread.
                val result = Vocabulary.appDb.reminderDataDao().getReminderDataByNotificationId(notificationId) as ArrayList<ReminderData>

            withContext(Dispatchers.Main) {

                Log.e(TAG,"here 89" )

                // Only the first matching row is used, and an empty result posts no notification.
                if (result.isNotEmpty()) {

                    showNotification(notificationId, result[0])
                    Log.e(TAG,"here NOT EMPTY 95" )

                } else {

                    Log.e(TAG,"97 else case" )

                }


                Log.e(TAG, "${Gson().toJson(result)}")

            }

            }

        }.invokeOnCompletion { pendingResult?.finish() }
    }


}
