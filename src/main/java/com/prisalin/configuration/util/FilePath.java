/*
 * Builds the config cache directory path inside the app's internal files directory, ending with a
 * separator so callers can append a file name.
 */
package com.prisalin.configuration.util;

import com.prisalin.configuration.YdConfigManage;

import java.io.File;

public class FilePath {

    private static String config_file_path = "config_cache";

    public static String getConfigFilePath() {
        return YdConfigManage.getInstance().getmApp().getFilesDir().getAbsoluteFile() + File.separator + config_file_path + File.separator;
    }

}
