package com.dorrotra.android.ui.home.settings.about

import android.content.res.Resources
import com.dorrotra.android.R
import org.json.JSONObject

/** A library the app ships, with its version and the licences it comes under. */
data class ShippedLibrary(val id: String, val name: String, val version: String, val licenses: List<ShippedLicense>)

data class ShippedLicense(val name: String, val url: String, val content: String)

/** The libraries the app ships, as its raw resource aboutlibraries lists them. */
fun Resources.shippedLibraries(): List<ShippedLibrary> {
    val json = JSONObject(openRawResource(R.raw.aboutlibraries).bufferedReader().use { it.readText() })
    val licenses = json.getJSONObject("licenses")
    val libraries = json.getJSONArray("libraries")
    return (0 until libraries.length()).map { i ->
        val library = libraries.getJSONObject(i)
        val ids = library.getJSONArray("licenses")
        ShippedLibrary(
            id = library.getString("uniqueId"),
            name = library.getString("name"),
            version = library.getString("artifactVersion"),
            licenses = (0 until ids.length()).map { j ->
                licenses.getJSONObject(ids.getString(j)).run { ShippedLicense(getString("name"), getString("url"), getString("content")) }
            }
        )
    }
}
