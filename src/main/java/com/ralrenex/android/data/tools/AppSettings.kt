/*
 * Stores app settings (names, tokens, a registration flag, logo colour strings and a current test
 * id) in SharedPreferences behind the Settings interface. Each property accessor resolves its
 * preference key from a string resource on every access, then goes through the typed getValue and
 * setValue helpers. Every setter writes through its own editor, with no batching across
 * properties.
 */
package com.ralrenex.android.data.tools

import android.content.SharedPreferences
import android.content.res.Resources
import com.ralrenex.android.R
import com.ralrenex.android.domain.tools.Settings
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection, but it caches no values, so every read goes to the
 * preferences.
 */
@Singleton
class AppSettings @Inject constructor(private val resources: Resources,
                                      private val preferences: SharedPreferences) : Settings {

    override var firstName: String
        get() = preferences.getValue(key(R.string.pref_key_first_name), "")
        set(value) = preferences.setValue(key(R.string.pref_key_first_name), value)

    override var lastName: String
        get() = preferences.getValue(key(R.string.pref_key_last_name), "")
        set(value) = preferences.setValue(key(R.string.pref_key_last_name), value)

    override var bearerToken: String
        get() = preferences.getValue(key(R.string.pref_key_bearer), "")
        set(value) = preferences.setValue(key(R.string.pref_key_bearer), value)

    override var pushToken: String
        get() = preferences.getValue(key(R.string.pref_key_push), "")
        set(value) = preferences.setValue(key(R.string.pref_key_push), value)

    /**
     * Reads false until a value has been stored under this key.
     */
    override var registeredForThisDevice: Boolean
        get() = preferences.getValue(key(R.string.pref_key_profile), false)
        set(value) = preferences.setValue(key(R.string.pref_key_profile), value)

    override var algorithms: String
        get() = preferences.getValue(key(R.string.pref_key_algorithms), "")
        set(value) = preferences.setValue(key(R.string.pref_key_algorithms), value)

    override var logoRed: String
        get() = preferences.getValue(key(R.string.pref_key_logo_red), "")
        set(value) = preferences.setValue(key(R.string.pref_key_logo_red), value)

    override var logoGreen: String
        get() = preferences.getValue(key(R.string.pref_key_logo_green), "")
        set(value) = preferences.setValue(key(R.string.pref_key_logo_green), value)

    override var logoBlue: String
        get() = preferences.getValue(key(R.string.pref_key_logo_blue), "")
        set(value) = preferences.setValue(key(R.string.pref_key_logo_blue), value)

    /**
     * Declared nullable, yet the getter returns an empty string rather than null when nothing is
     * stored.
     */
    override var currentTestId: String?
        get() = preferences.getValue(key(R.string.pref_key_test_id_current), "")
        set(value) = preferences.setValue(key(R.string.pref_key_test_id_current), value)

    /**
     * Picks the typed put call from the runtime type of value; null or any unlisted type, such as
     * a Double, throws UnsupportedOperationException.
     */
    private fun SharedPreferences.setValue(key: String, value: Any?) = when (value) {
        is String   -> edit { putString(key, value) }
        is Int      -> edit { putInt(key, value) }
        is Boolean  -> edit { putBoolean(key, value) }
        is Float    -> edit { putFloat(key, value) }
        is Long     -> edit { putLong(key, value) }
        else        -> throw UnsupportedOperationException("Not implemented yet")
    }

    /**
     * The reified type chooses the getter, and a null or mistyped default falls back per type, so
     * reading an Int with no default passes -1.
     */
    private inline fun <reified T : Any> SharedPreferences.getValue(key: String, defaultValue: T? = null) : T = when (T::class) {
        String::class   -> getString(key, defaultValue as? String? ?: "")
        Int::class      -> getInt(key, defaultValue as? Int? ?: -1)
        Boolean::class  -> getBoolean(key, defaultValue as? Boolean? ?: false)
        Float::class    -> getFloat(key, defaultValue as? Float? ?: -1f)
        Long::class     -> getLong(key, defaultValue as? Long? ?: -1)
        else            -> throw UnsupportedOperationException("Not implemented yet")
    } as T

    /**
     * Looked up on every access rather than cached.
     */
    private fun key(resId: Int): String = resources.getString(resId)

    private companion object {
        // The setters' edit { } calls resolve here; apply() updates memory at once and writes to
        // disk in the background, reporting no failure.
        inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
            val editor = edit()
            operation(editor!!)
            editor.apply()
        }
    }
}
