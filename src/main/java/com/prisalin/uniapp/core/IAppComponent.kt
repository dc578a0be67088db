/*
 * Declares separate startup hooks for the main process and the separate process.
 */
package com.prisalin.uniapp.core

import android.app.Application

interface IAppComponent {

    fun onMainProcessCreate(application: Application)

    fun onUniProcessCreate(application: Application)
}
