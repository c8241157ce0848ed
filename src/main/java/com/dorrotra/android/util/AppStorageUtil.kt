package com.dorrotra.android.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Every method below dereferences sharedPreferences with !!, so initialize must run first or the
 * call throws NullPointerException.
 */
object AppStorageUtil {
    private const val TAG = "[LXHTV-AppStorage] "
    private var sharedPreferences : SharedPreferences? = null
    const val KEY_LASTREMIND_TIMESTAMP = "KEY_LASTREMIND_TIMESTAMP"

    /**
     * Initialize the App Storage
     */
    @Synchronized fun initialize(context : Context) {
        // Calling this again swaps in the same "TV" preferences file; values already written are
        // kept.
        sharedPreferences = context.getSharedPreferences("TV", Context.MODE_PRIVATE)
    }

    /**
     * Set String value for the specific key
     */
    @Synchronized fun setValue(key : String?, value : String?) {
        // commit writes to disk synchronously and blocks the caller until done.
        val editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Set Int value for the specific key
     */
    @Synchronized fun setValue(key : String?, value : Int?) {
        val editor = sharedPreferences!!.edit()
        // A null value throws here; only the String overload accepts null.
        editor.putInt(key, value!!)
        editor.commit()
    }

    /**
     * Set Long value for the specific key
     */
    @Synchronized fun setValue(key : String?, value : Long?) {
        val editor = sharedPreferences!!.edit()
        editor.putLong(key, value!!)
        editor.commit()
    }

    /**
     * Set Boolean value for the specific key
     */
    @Synchronized fun setValue(key : String?, value : Boolean?) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(key, value!!)
        editor.commit()
    }

    /**
     * Get String value for the specific key
     */
    @Synchronized fun getValue(key : String?, defaultVal : String?) : String? {
        // Returns defaultVal when the key is absent; reading a key stored under another type
        // throws ClassCastException.
        return sharedPreferences!!.getString(key, defaultVal)
    }

    /**
     * Get Int value for the specific key
     */
    @Synchronized fun getValue(key : String?, defaultVal : Int?) : Int {
        // defaultVal must not be null even when the key exists, since !! runs first.
        return sharedPreferences!!.getInt(key, defaultVal!!)
    }

    /**
     * Get Long value for the specific key
     */
    @Synchronized fun getValue(key : String?, defaultVal : Long?) : Long {
        return sharedPreferences!!.getLong(key, defaultVal!!)
    }

    /**
     * Get Boolean value for the specific key
     */
    @Synchronized fun getValue(key : String?, defaultVal : Boolean?) : Boolean {
        return sharedPreferences!!.getBoolean(key, defaultVal!!)
    }

    /**
     * Clear all the values of current key storage space
     */
    @Synchronized fun clearAllValue() : Boolean {
        // Removes every key in the "TV" file, not just this class's keys; returns whether the
        // write succeeded.
        return sharedPreferences!!.edit().clear().commit()
    }

    @Synchronized fun clearValue(key : String?) {
        // The commit result is dropped, so a failed write goes unnoticed.
        sharedPreferences!!.edit().remove(key).commit()
    }

}
