/*
 * Wraps one SharedPreferences file for typed reads and writes, and stores lists and Parcelable
 * objects as Gson JSON strings under a key. Every write goes through edit() and then apply(), so a
 * later read sees it at once while the disk write happens in the background. The typed getters
 * fall back to false, 0, 0L or a given default when a key is absent. The JSON readers return the
 * caller's fallback or null when the string is missing or malformed.
 */
package mobi.ixtevan.raylibrary.utils

import android.content.SharedPreferences
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.App

object SharedPreferencesHelper {
    private val gson = Gson()

    /**
     * Fetched from the application context on every access rather than cached; mode 0 is
     * MODE_PRIVATE.
     */
    private val preferences: SharedPreferences
        get() = App.mContext.getSharedPreferences("fooprefs", 0)

    public fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    public fun put(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    public fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    public fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    public fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    public fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    @JvmStatic
    public fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    @JvmStatic
    public fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    public fun getLong(key: String): Long {
        return preferences.getLong(key, 0L)
    }

    public fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    public fun getString(key: String): String {
        // A missing key yields the empty string, so callers always get a non-null String.
        return preferences.getString(key, "").toString()
    }

    public fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    public fun <T> setList(key: String, list: ArrayList<T>) {
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString(key, gson.toJson(list))
        editor.apply()
    }

    public fun getListJsonStr(key: String): String? {
        return preferences.getString(key, null)
    }

    public fun putParcelable(key: String, parcelable: Parcelable) {
        put(key, Gson().toJson(parcelable))
    }

    public fun putParcelableOrNull(key: String, parcelable: Parcelable?) {
        // A null value is written as putString(key, null), which SharedPreferences treats as
        // removing the key.
        if (parcelable != null) putParcelable(key, parcelable) else put(key, null as String?)
    }

    public fun putParcelable(key: String, parcelable: List<Parcelable>?) {
        if (parcelable != null) put(key, Gson().toJson(parcelable)) else put(key, null as String?)
    }

    /**
     * Reified T lets T::class.java reach Gson at runtime. The second argument is the fallback,
     * returned when no string is stored or the JSON is malformed. Only JsonSyntaxException is
     * caught.
     */
    public inline fun <reified T : Parcelable?> getParcelable(key: String, parcelable: T?): T? {
        val string: String? = getString(key, null)
        try {
            if (string != null) {
                val gson: Gson = Gson()
                return gson.fromJson<T>(string, T::class.java)
            }
        } catch (e: JsonSyntaxException) {
            return parcelable
        }
        return parcelable
    }

    public inline fun <reified T : Parcelable?> getParcelableList(key: String): List<T>? {
        val string: String? = getString(key, null)
        if (string != null) {
            try {
                val gson: Gson = Gson()
                // The anonymous TypeToken subclass carries the full List<T> type to Gson, which a
                // plain class literal could not.
                val type = object : TypeToken<List<T>?>() {}.getType()
                return gson.fromJson(string, type)
            } catch (e: JsonSyntaxException) {
                return null
            }
        }
        return null
    }
}
