/*
 * One navigation step stored as a Pair: first is the source, which may be null, and second is the
 * target.
 */
package com.prisalin.tinyappsdk.manager

import android.util.Pair

class BackStackRecord(from: String?, to: String) :
    Pair<String, String>(from, to)
