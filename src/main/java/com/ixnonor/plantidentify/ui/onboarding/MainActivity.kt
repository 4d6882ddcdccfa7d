package com.ixnonor.plantidentify.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityMainBinding
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import com.ixnonor.plantidentify.util.isOnline
import java.util.concurrent.TimeUnit

/**
 * The onboarding / premium web page, with OnboardingWebViewClient as the bridge to the app.
 *
 * From SplashScreen it starts at the first slide, or at the plans (slide 6) once the user has been
 * through the onboarding before; premium users go straight to Home. With the extra "fromCardView"
 * (every "get premium" entry) it opens the plans, and the page's close link returns to the caller.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /** Read by LessonExploreFragment. */
    @JvmField
    var mBaseValues: BaseValues? = null

    private var fromCardView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromCardView = intent.getStringExtra("fromCardView") != null
        if (!fromCardView && Vocabulary.appPref.isUserHasPremium()) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            return
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mBaseValues = BaseValues(this)

        val prefs = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = OnboardingWebViewClient(this, this, prefs)

        if (!fromCardView && !prefs.getBoolean("enterLastPage", false)) {
            val reminder = OneTimeWorkRequest.Builder(NotEnterLastPageWorker::class.java)
                .setInitialDelay(1, TimeUnit.DAYS)
                .addTag(NotEnterLastPageWorker.TAG)
                .build()
            WorkManager.getInstance(this)
                .enqueueUniqueWork(NotEnterLastPageWorker.TAG, ExistingWorkPolicy.KEEP, reminder)
        }

        binding.checkInternetButton.setOnClickListener { loadPage() }
        loadPage()
    }

    /** Loads the page, or shows the "check internet" message and retry button while offline. */
    private fun loadPage() {
        if (!isOnline()) {
            binding.webView.visibility = View.GONE
            binding.checkInternetText.visibility = View.VISIBLE
            binding.checkInternetButton.visibility = View.VISIBLE
            return
        }
        binding.checkInternetText.visibility = View.GONE
        binding.checkInternetButton.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE

        val slide = if (fromCardView || Vocabulary.appPref.getBoolean("appOpened")) 6 else 1
        var query = mBaseValues!!.append_UrlParameters().removePrefix("&")
        if (fromCardView) query += "&fromCardView=1"
        binding.webView.loadUrl("$PAGE?$query#slide$slide")
    }

    companion object {
        const val PAGE = "file:///android_asset/onboarding/premium.html"
    }
}
