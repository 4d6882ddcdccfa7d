package com.ixnonor.plantidentify.ui.onboarding.language

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

/**
 * A context whose resources use the app's chosen language. Activities wrap their base context with
 * it in attachBaseContext.
 */
class ContextUtils(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * Returns [context] with [language] (e.g. "es") as its locale; an empty language (none
         * chosen yet) keeps the device locale and returns [context] itself.
         */
        @JvmStatic
        fun updateLocale(context: Context, language: String): Context {
            if (language.isEmpty()) return context
            val locale = Locale.forLanguageTag(language)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocales(LocaleList(locale))
            return ContextUtils(context.createConfigurationContext(configuration))
        }
    }
}
