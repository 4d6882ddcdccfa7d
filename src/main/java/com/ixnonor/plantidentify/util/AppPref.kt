/*
 * Stores app settings, the user session, counters and cached JSON in one private SharedPreferences
 * file. Simple values go through the put/get helpers, and each of those writes is committed at
 * once. Objects are serialized with the shared Gson instance and saved as strings under fixed
 * keys. Most JSON readers return a built-in default when parsing throws. Daily scan tracking has
 * getDailyScan and updateScanCount working on the same "dailyScan" record, and API keys are stored
 * with a suffix and handed back one at random.
 */
package com.ixnonor.plantidentify.util

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixnonor.plantidentify.models.DailyScan
import com.ixnonor.plantidentify.models.NotiSchedule
import com.ixnonor.plantidentify.models.RCSetting
import com.ixnonor.plantidentify.models.UserSession
import com.ixnonor.plantidentify.models.VCategory
import com.ixnonor.plantidentify.models.VWord

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.random.Random

import org.json.JSONException
import org.json.JSONObject

class AppPref(val context: Context) {

    val sharedPref: SharedPreferences = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
    /**
     * A single Editor is reused by every helper, so each put is followed by commit() to write it
     * at once; the Boolean that commit returns is ignored.
     */
    var editor: SharedPreferences.Editor = sharedPref.edit()
    val gson = Gson()
    val SKEY_USER_SESSION = "userSession"
    val SKEY_USER_INFO = "userInformation"

    /**
     * Wraps the lookup in a string template with "" as the default, so a missing key reads as an
     * empty string rather than null.
     */
    fun getData(name: String): String = "${sharedPref.getString(name, "")}"


    fun putData(name: String, value: String) {
        editor.putString(name, value)
        editor.commit()
    }

    fun putBoolean(name: String, value: Boolean) {
        editor.putBoolean(name, value)
        editor.commit()
    }

    fun getBoolean(key: String): Boolean = sharedPref.getBoolean(key, false)


    fun putInt(name: String, value: Int) {
        editor.putInt(name, value)
        editor.commit()
    }

    /**
     * Missing keys read as 0.
     */
    fun getInt(name: String): Int = sharedPref.getInt(name, 0)


    fun deletePref(key: String) {
        editor.remove(key)
        editor.commit()
    }


    /**
     * Returns 1 when the counter was never written.
     */
    fun getAppOpenedCount(): Int {
        return sharedPref?.getInt("APP_OPENED_COUNT", 1)!!
    }

    /**
     * Reads the counter with a default of 1 and writes the increment to two keys, so a first call
     * stores 2 in both.
     */
    fun updateAppOpened() {
        Log.e("asdjhasd1", "count updated ||")
        Log.e("asdjhasd", "updateAppOpened")
        var count = sharedPref?.getInt("APP_OPENED_COUNT", 1)
        if (count != null) {
            count++
            putInt("APP_OPENED_COUNT", count)
            putInt("appOpenedtime", count)
            Log.e("asdjhasd1", "new-> " + count)
        }
    }


    val SKEY_RC_SETTING = "skey_rc_setting"

    fun saveRcSetting(rcSetting: RCSetting) {
        putData(
            SKEY_RC_SETTING,
            gson.toJson(rcSetting)
        )
    }

    /**
     * Any exception while parsing the stored JSON is caught, and a fixed default setting is
     * returned instead.
     */
    fun getRcSetting(): RCSetting {
        val rcSetting: RCSetting = try {
            gson.fromJson(
                getData(SKEY_RC_SETTING),
                RCSetting::class.java
            )
        } catch (ex: Exception) {
            RCSetting(2, "active", "active", "active","active")
        }
        return rcSetting
    }


    /**
     * Returns the stored "lang" value, which getData turns into an empty string when none was
     * saved.
     */
    fun getDefaultLanguage(): String {
        return try {
            getData("lang")
        } catch (e: Exception) {
            "en"
        }
    }

    fun isLangEnglish(): Boolean {
        return getData("lang") == "en"
    }



    /**
     * True when any one of the five purchase or subscription flags is set; the negated AND of
     * negations is the same as an OR of the flags.
     */
    fun isUserHasPremium(): Boolean {

        return !(!sharedPref.getBoolean(
            "purchased",
            false
        ) &&
                !sharedPref.getBoolean(
                    "monthlySubscribed",
                    false
                )
                && !sharedPref.getBoolean(
            "sixMonthSubscribed",
            false
        )
                && !sharedPref.getBoolean(
            "ConsumablePremiumFullApp",
            false
        ) && !sharedPref.getBoolean(
            "onetimeSubscribed",
            false
        ))
    }

    /**
     * A missing or non-numeric value fails toIntOrNull and the counter is reset to "0". Otherwise
     * it goes up by one, for example "4" becomes "5".
     */
    fun updateItemClicksCount() {
        try {
            var previousCount = getData("click_count")?.toIntOrNull()
            if (previousCount != null) {
                previousCount = previousCount + 1
                putData(
                    "click_count", previousCount.toString()
                )
            } else {
                putData(
                    "click_count", "0"
                )
            }
        } catch (ex: Exception) {
            putData(
                "click_count", "0"
            )
        }

        Log.e("countcount", "${getData("click_count")}")
    }


    /**
     * Falls back to 1 when the stored value does not parse as an integer.
     */
    fun getItemClickCount(): Int {
        return try {
            getData("click_count")?.toIntOrNull() ?: 1
        } catch (ex: Exception) {
            1
        }
    }


    fun saveUserSession(userSession: UserSession) {
        putData(
            SKEY_USER_SESSION,
            gson.toJson(userSession)
        )
    }


    /**
     * Only the id field decides the result: a session with an empty id counts as logged out.
     */
    fun isUserLoggedIn(): Boolean {
        return getUserSession().id != ""
    }


    /**
     * If Gson throws while parsing, a session with four empty strings is returned, which
     * isUserLoggedIn treats as logged out.
     */
    fun getUserSession(): UserSession {
        val userSession: UserSession =
            try {
                gson.fromJson(
                    getData(SKEY_USER_SESSION),
                    UserSession::class.java
                )
            } catch (ex: Exception) {
                UserSession(
                    "",
                    "",
                    "",
                    ""
                )
            }
        return userSession
    }


    /**
     * Overwrites both keys with empty strings instead of removing them.
     */
    fun clearUserSession() {
        putData(SKEY_USER_SESSION, "")
        putData(SKEY_USER_INFO, "")
    }


    fun setHomeData(list: ArrayList<VWord>) {
        var json = Gson().toJson(list)
        putData("homeData", json)
    }

    /**
     * Expects the stored value to be a JSON array as written by setHomeData. There is no catch
     * here, so a parse failure reaches the caller.
     */
    fun getHomeData(): ArrayList<VWord> {
        val listType = object : TypeToken<ArrayList<VWord?>?>() {}.type
        var homeDataArray: ArrayList<VWord> = gson.fromJson(
            JsonParser.parseString(
                getData("homeData")
            ).asJsonArray, listType
        )

        return homeDataArray
    }


    fun setCurrentCategory(category: VCategory) {
        var json = gson.toJson(category)
        putData("currentCategory", json)
    }

    /**
     * Returns VCategory("all") when the stored JSON cannot be parsed.
     */
    fun getCurrentCategory(): VCategory {
        val currentCategory: VCategory = try {
            gson.fromJson(
                getData("currentCategory"),
                VCategory::class.java
            )
        } catch (ex: Exception) {
            VCategory("all")
        }
        return currentCategory
    }


    fun setCurrentScheduleTime(noti: NotiSchedule) {
        var json = gson.toJson(noti)
        putData("notiSchedule", json)
    }

    /**
     * When parsing the stored schedule throws, a default is built from the 09:00 and 22:00 times
     * with 10 as the first argument.
     */
    @Throws(ParseException::class)
    fun getCurrentScheduleTime(): NotiSchedule {
        return try {
            gson.fromJson(
                getData("notiSchedule"),
                NotiSchedule::class.java
            )
        } catch (ex: Exception) {

            // HH:mm parses only a time of day, so the resulting millis fall on the epoch date in
            // the default time zone.
            val date = SimpleDateFormat("HH:mm")
            val startDate = date.parse("09:00")
            val endDate = date.parse("22:00")
            val noti = startDate?.let { endDate?.let { it1 -> NotiSchedule(10,it.time,it1.time) } }
            noti!!
        }
    }

    /**
     * Writes through the shared editor and commits in the same chained call.
     */
    fun setFavouriteCount(count: Int) {
        editor.putInt("favouritesCount", count).commit()
    }

    fun getFavouritesCount(): Int {
        return sharedPref.getInt("favouritesCount", 0)
    }

    fun setDailyScanLimit(limit: Int) {
        editor.putInt("daily_scan_limit", limit).commit()
    }

    /**
     * Defaults to 2 when no limit was saved.
     */
    fun getDailyScanLimit(): Int {
        return sharedPref.getInt("daily_scan_limit", 2)
    }

    /**
     * Returns today's scan record. On first use, or when the stored lastScan is on another day, it
     * saves and returns a fresh record with the current time and a count of 0.
     */
    fun getDailyScan(): DailyScan {
        if (getData("dailyScan") == "") {
            val dailyScan = DailyScan(Date().time, 0)
            putData(
                "dailyScan", gson.toJson(dailyScan)
            )
            return dailyScan
        } else {
            val dailyScan = gson.fromJson(
                getData("dailyScan"),
                DailyScan::class.java
            )
            // Same-day check on the stored timestamp. For example, a record from yesterday with
            // count 2 is replaced by a new record with count 0.
            if (areTimestampsOnSameDay(dailyScan.lastScan, Date().time)) {
                return dailyScan
            } else {
                val dailyScan = DailyScan(Date().time, 0)
                putData(
                    "dailyScan", gson.toJson(dailyScan)
                )
                return dailyScan
            }
        }


    }

    /**
     * Adds one scan. With no record, it creates one with count 1. Otherwise it increments when
     * lastScan is today and resets to 1 when it is not, for example 3 today becomes 4.
     */
    fun updateScanCount() {
        if (getData("dailyScan") == "") {
           var dailyScan = DailyScan(Date().time, 1)
            putData(
                "dailyScan", gson.toJson(dailyScan)
            )
        } else {
            var dailyScan = gson.fromJson(
                getData("dailyScan"),
                DailyScan::class.java
            )
            if (DateUtils.isToday(dailyScan.lastScan)){
                dailyScan.currentCount++
            } else {
                dailyScan.currentCount = 1
            }
            putData(
                "dailyScan", gson.toJson(dailyScan)
            )
        }

    }


    // Function to scramble a key with a given string
    fun scrambleKey(apiKey: String, scrambleString: String): String {
        // Only appends the suffix; getRandomApiKey removes it again when reading.
        return apiKey + scrambleString
    }

    // Function to save scrambled keys in SharedPreferences
    @Throws(JSONException::class)
    fun saveScrambledApiKeys(json: String, scrambleString: String) {
        val jsonObject = JSONObject(json)
        // Throws JSONException if the "apk_keys" array is missing, because getJSONArray is used.
        val jsonArray = jsonObject.getJSONArray("apk_keys")

        // Opens its own Editor on the same file instead of the shared one, and writes
        // asynchronously with apply().
        val prefs = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        val editor = prefs.edit()

        // Keys are stored under indexed names starting at api_key_0, so with three entries it
        // writes api_key_0, api_key_1 and api_key_2.
        for (i in 0 until jsonArray.length()) {
            val key = jsonArray.getString(i)
            val scrambledKey = scrambleKey(key, scrambleString)
            editor.putString("api_key_$i", scrambledKey)
        }

        // The count is what getRandomApiKey uses to pick an index.
        editor.putInt("api_key_count", jsonArray.length())
        editor.apply()
    }


    fun getRandomApiKey(scrambleString: String): String {
        try {
            val prefs = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
            // Returns "" when no keys were ever saved.
            val keyCount = prefs.getInt("api_key_count", 0)
            if (keyCount == 0) {
                return ""
            }
            // nextInt(keyCount) picks from 0 to keyCount - 1, matching the stored indexes.
            val randomIndex = Random.nextInt(keyCount)
            val scrambledKey = prefs.getString("api_key_$randomIndex", null) ?: return ""
            // Strips the suffix only when it is present. With suffix "xyz", a stored "abcxyz"
            // gives "abc", while a stored "abc" comes back unchanged.
            return if (scrambledKey.endsWith(scrambleString)) {
                scrambledKey.substring(0, scrambledKey.length - scrambleString.length)
            } else {
                scrambledKey
            }
        } catch (ex: Exception) {
        }
        // Reached only when an exception was caught above.
        return ""

    }


}
