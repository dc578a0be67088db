// Stand-in for Logan's settings (com.dianping.logan.LoganConfig): where the day files live. The encryption key and iv are accepted
// and kept, but this stand-in writes plain JSON lines (no AES, no compression).
package com.dianping.logan;

public class LoganConfig {
    String cachePath;
    String path;
    byte[] encryptKey16;
    byte[] encryptIv16;
    long maxFile = 10L * 1024 * 1024;
    long day = 7L * 24 * 60 * 60 * 1000;

    public static final class Builder {
        private final LoganConfig config = new LoganConfig();

        public Builder setCachePath(String cachePath) {
            config.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            config.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] key) {
            config.encryptKey16 = key;
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            config.encryptIv16 = iv;
            return this;
        }

        public Builder setMaxFile(long maxFileMb) {
            config.maxFile = maxFileMb * 1024 * 1024;
            return this;
        }

        public Builder setDay(long day) {
            config.day = day * 24 * 60 * 60 * 1000;
            return this;
        }

        public LoganConfig build() {
            if (config.path == null || config.path.isEmpty()) {
                throw new IllegalArgumentException("Logan: path must be set");
            }
            return config;
        }
    }
}
