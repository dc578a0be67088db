/*
 * Subclass of AndroidX FileProvider that adds no behaviour of its own.
 */
package com.prisalin.ydweex;

import androidx.core.content.FileProvider;

public class WeexProvider extends FileProvider {

}
