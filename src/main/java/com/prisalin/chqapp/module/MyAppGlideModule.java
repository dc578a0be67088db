/*
 * Empty AppGlideModule marked @GlideModule, so Glide's annotation processor generates the app's
 * generated Glide API.
 */
package com.prisalin.chqapp.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

}
