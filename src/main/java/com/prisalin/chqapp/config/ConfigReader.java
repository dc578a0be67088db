/*
 * Loads config.properties from the app assets once, when the class is first used, and serves its
 * values by key. A failed read is only printed and leaves an empty Properties, so every lookup
 * then gives null and envFlag falls back to UAT.
 */
package com.prisalin.chqapp.config;

import com.prisalin.chqapp.CommonApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 读取 assets/config.properties：env 选择运行环境（PRO 生产 / UAT 测试），其余为各项配置
 */
public class ConfigReader {

    public enum environment {
        PRO, UAT
    }

    /**
     * Declared before envFlag because static initializers run in order, so envFlag reads an
     * already loaded config.
     */
    private static final Properties config = load();

    /**
     * 当前环境
     */
    public static environment envFlag = environment.valueOf(config.getProperty("env", "UAT").trim());

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = CommonApplication.getContext().getAssets().open("config.properties")) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * @param key 配置项
     * @return 配置值，没有配置时为 null
     */
    public static String getConfig(String key) {
        return config.getProperty(key);
    }
}
