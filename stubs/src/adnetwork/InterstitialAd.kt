// Stand-in for an ad network's interstitial ads (no ad SDK is named by the app; the app's own
// util.iapads classes use this): a plain stand-in that fetches no ads and shows a plain "Ad" screen.
package adnetwork

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** One interstitial, ready to be shown once it is loaded. */
class InterstitialAd private constructor() {

    /**
     * Shows a full-screen dialog with the text "Ad" and a close button. [onDismissed] runs once the
     * dialog is closed (button or Back), or at once if [activity] is already finishing.
     */
    fun show(activity: Activity, onDismissed: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) {
            onDismissed()
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(activity).apply { text = "Ad"; textSize = 32f; gravity = Gravity.CENTER })
            addView(Button(activity).apply { text = "Close"; setOnClickListener { dialog.dismiss() } })
        }
        dialog.setContentView(layout)
        dialog.setOnDismissListener { onDismissed() }
        dialog.show()
    }

    companion object {
        /** "Loads" an ad: nothing is fetched, so [onLoaded] gets a ready ad at once (on this thread). */
        fun load(context: Context, onLoaded: (InterstitialAd?) -> Unit) {
            onLoaded(InterstitialAd())
        }
    }
}
