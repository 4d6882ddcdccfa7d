package com.ixnonor.plantidentify

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.repo.dbRoom.AppDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Base of the app's tests: the Application from the manifest is running; the database is opened
 * fresh for each test, and purchases answer unpaid unless a test pays.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshDatabase() {
        AppDatabase.destroyDataBase()
        Vocabulary.appDb = AppDatabase.getAppDataBase(app)!!
    }

    @After
    fun unpaid() {
        BillingClient.testPurchasesSucceed = false
        Vocabulary.appDb.close()
    }

    /** Stores the identification keys the way HomeActivity stores them from the Realtime Database. */
    fun storeKeys() =
        Vocabulary.appPref.saveScrambledApiKeys(File("stubs/data/api_keys.json").readText(), Vocabulary.SCRAMBLE_STRING)

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Row [pos] of a list, bound by the list's own adapter. */
    fun boundRow(rv: RecyclerView, pos: Int): View {
        val adapter = rv.adapter!!
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        return holder.itemView
    }

    /** Runs the main looper (and waits for network callbacks) until cond holds. */
    fun waitUntil(timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for ms, for work whose result is that nothing changes. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        waitUntil(ms + 1000) { System.currentTimeMillis() >= end }
    }

    /** The next activity the app starts, waiting for it. */
    fun nextActivity(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }
}
