/*
 * Keeps one Preferences DataStore per store name in a top-level map, so every call for a name
 * after the first returns the same instance, built with the Context passed on that first call.
 */
package com.prisalin.hybrid.module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

private fun getDataStore(context: Context, storeName: String):DataStore<Preferences>{
    var store = dateStoreCache[storeName]
    if (store == null){
        // The factory only runs on a cache miss, and the backing file name is derived from
        // storeName.
        store = PreferenceDataStoreFactory.create {
            context.preferencesDataStoreFile(storeName)
        }
        dateStoreCache[storeName] = store
    }

    return store
}

 fun Context.getOrCreateDataStore(storeName: String):DataStore<Preferences>{
    return getDataStore(this,storeName)
}

val dateStoreCache = mutableMapOf<String,DataStore<Preferences>>()
