/*
 * Pluggable hook, kept by YdWxSdkManager, that handles a page action and its data for an activity.
 */
package com.prisalin.ydweex.base;

import android.app.Activity;

public abstract class AbstractNavigatorDispatcher {
   public  abstract boolean pushDispatcher(String pageAction, String data, Activity activity);
}
