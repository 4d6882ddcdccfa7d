/*
 * Persists lists of InfoArticle and Category as Gson JSON strings in a private SharedPreferences
 * file, each list under its own fixed key. Save methods serialize the list and commit it at once.
 * Getters read the string back, parse it as a JSON array and map it to a typed ArrayList. A
 * missing key or any parse failure gives an empty list instead of an exception.
 */
package com.ixnonor.plantidentify.repo

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixnonor.plantidentify.models.Category
import com.ixnonor.plantidentify.models.InfoArticle

class ApiPrefCache(val context: Context) {
    val sharedPref: SharedPreferences = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
    /**
     * One Editor is created here and shared by every write, so each commit() also flushes anything
     * else still pending on it.
     */
    var editor: SharedPreferences.Editor = sharedPref.edit()
    val gson = Gson()

    fun getData(name: String): String {
        // A missing key gives "" rather than null, so callers always get a non-null string.
        return sharedPref.getString(name, "").toString()
    }

    fun putData(name: String, value: String) {
        editor.putString(name, value)
        editor.commit()
    }

    fun saveArticleInfoData(list: ArrayList<InfoArticle>) {
        editor.putString("json_article_list", gson.toJson(list)).commit()
    }

    fun getArticleInfoArray(): ArrayList<InfoArticle> {
        return try {
            // For an empty string the parser returns a JSON null, so asJsonArray throws and the
            // catch branch supplies the empty list.
            val jsonArray = JsonParser.parseString(getData("json_article_list")).asJsonArray
            // The TypeToken keeps the generic element type, so Gson builds InfoArticle objects
            // rather than untyped maps.
            val type = object : TypeToken<List<InfoArticle?>?>() {}.type

            gson.fromJson<ArrayList<InfoArticle>>(jsonArray, type)
        } catch (e: Exception) {
            Log.e("jkddddhd", e.message.toString())
            e.printStackTrace()
            // Every failure, including a key that was never saved, yields a new empty list.
            ArrayList()
        }
    }

    fun saveArticleInfoDataFull(list: ArrayList<InfoArticle>) {
        editor.putString("json_article_list_full", gson.toJson(list)).commit()
    }

    fun getArticleInfoArrayFull(): ArrayList<InfoArticle> {
        return try {
            val jsonArray =
                JsonParser.parseString(getData("json_article_list_full")).asJsonArray
            val type = object : TypeToken<List<InfoArticle?>?>() {}.type

            gson.fromJson<ArrayList<InfoArticle>>(jsonArray, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun saveCategories(categoriesList: ArrayList<Category>) {
        editor.putString("categoriesList", gson.toJson(categoriesList)).commit()
    }

    fun getCategoriesList(): ArrayList<Category> {
        return try {
            val jsonArray =
                JsonParser.parseString(getData("categoriesList")).asJsonArray
            val type = object : TypeToken<List<Category?>?>() {}.type

            gson.fromJson<ArrayList<Category>>(jsonArray, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
