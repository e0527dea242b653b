/*
 * Every instance returns the same companion LiveData, so a value posted from anywhere reaches all
 * observers.
 */
package com.ralredor.mguitarlessonm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The download's progress in whole percent, as text. It lives in the companion so that the download
 * service, which has no view model store, posts where the Saved tab observes.
 */
class SharedViewModel : ViewModel() {
    /**
     * Exposed read-only; writers go through the companion.
     */
    fun getProgress(): LiveData<String?> = progress

    companion object {
        val progress = MutableLiveData<String?>()
    }
}
