/*
 * Names of the directories, asset files and preference key shared by the preset package copy,
 * unzip and registration steps.
 */
package com.prisalin.tinyappsdk.zcache

internal const val UNI_ZIPS_DIR = "zips"
internal const val UNI_TEMP_ZIPS = "temp_zips"
internal const val UNI_PRE_CONFIG = "uni_app_config.json"
internal const val UNI_APPS = "uniapps"
internal const val UNI_PRE_ZIP = "uni_pre.zip"
internal const val UNI_DOWNLOAD_DIR = "yd_uni_download"
internal const val APP_VERSION = "app_version"
