package com.ixnonor.plantidentify.util.iapads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.LayoutPoupAdsRemovedBinding
import com.ixnonor.plantidentify.databinding.LayoutPoupRemoveAdsBinding
import com.ixnonor.plantidentify.ui.onboarding.MainActivity

/**
 * Decides whether ads may be shown and, on construction, shows the matching popup:
 * - premium users get no ads, and once the "ads removed" popup;
 * - other users get ads when the server's "showAds" (stored from splash.php) allows them; each
 *   construction counts one use (pref "click_count") and every [REMOVE_ADS_EVERY]th use with ads
 *   shows the "remove ads" popup, whose action opens the premium page.
 */
class AdRemovalUtils(private val context: Context, private val rootView: View) {

    val isAdAllowed: Boolean

    init {
        val appPref = Vocabulary.appPref
        if (appPref.isUserHasPremium()) {
            isAdAllowed = false
            if (!appPref.getBoolean(PREF_ADS_REMOVED_SHOWN)) {
                appPref.putBoolean(PREF_ADS_REMOVED_SHOWN, true)
                showAdsRemovedPopup()
            }
        } else {
            appPref.updateItemClicksCount()
            isAdAllowed = adsAllowed()
            val count = appPref.getItemClickCount()
            if (isAdAllowed && count > 0 && count % REMOVE_ADS_EVERY == 0) showRemoveAdsPopup()
        }
    }

    private fun showRemoveAdsPopup() {
        val popup = LayoutPoupRemoveAdsBinding.inflate(LayoutInflater.from(rootView.context))
        popup.tvMessage.text = "Tired of ads? Go premium and use the app without ads."
        val dialog = dialogOf(popup.root)
        val openPremium = View.OnClickListener {
            dialog.dismiss()
            context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit()
                .putBoolean("premiumFromSettings", false).apply()
            val intent = Intent(rootView.context, MainActivity::class.java)
            intent.putExtra("fromCardView", "fromCardView")
            if (rootView.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            rootView.context.startActivity(intent)
        }
        popup.buttonAction.setOnClickListener(openPremium)
        popup.clickItemCardOffer.setOnClickListener(openPremium)
        popup.tvCancel.setOnClickListener { dialog.dismiss() }
        show(dialog)
    }

    private fun showAdsRemovedPopup() {
        val popup = LayoutPoupAdsRemovedBinding.inflate(LayoutInflater.from(rootView.context))
        popup.tvMessage.text = "Ads removed. Enjoy the app without ads."
        val dialog = dialogOf(popup.root)
        popup.buttonAction.setOnClickListener { dialog.dismiss() }
        popup.tvCancel.setOnClickListener { dialog.dismiss() }
        show(dialog)
    }

    private fun dialogOf(content: View): Dialog {
        val dialog = Dialog(rootView.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /** Shown once the root view is laid out, as the other popups on these screens are. */
    private fun show(dialog: Dialog) {
        rootView.post {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val REMOVE_ADS_EVERY = 3
        private const val PREF_ADS_REMOVED_SHOWN = "adsRemovedPopupShown"

        /** Ads only for non-premium users, and only while the server's "showAds" allows them. */
        fun adsAllowed(): Boolean =
            !Vocabulary.appPref.isUserHasPremium() && Vocabulary.appPref.getBoolean("showAds")
    }
}
