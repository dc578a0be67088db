// Stand-in for Fetch2's settings (com.tonyodev.fetch2.FetchConfiguration).
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    final Context context;
    final int concurrentLimit;
    final long progressReportingIntervalMillis;
    /**
     * retryOnNetworkGain and autoStart are kept but never read by this stub's Fetch, so neither
     * has any effect, unlike in Fetch2.
     */
    final boolean retryOnNetworkGain;
    final boolean autoStart;
    final boolean logging;

    private FetchConfiguration(Builder b) {
        this.context = b.context;
        this.concurrentLimit = b.concurrentLimit;
        this.progressReportingIntervalMillis = b.progressReportingIntervalMillis;
        this.retryOnNetworkGain = b.retryOnNetworkGain;
        this.autoStart = b.autoStart;
        this.logging = b.logging;
    }

    public static class Builder {
        private final Context context;
        private int concurrentLimit = 1;
        private long progressReportingIntervalMillis = 2000;
        private boolean retryOnNetworkGain;
        private boolean autoStart = true;
        private boolean logging;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableRetryOnNetworkGain(boolean enabled) {
            this.retryOnNetworkGain = enabled;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setProgressReportingInterval(long millis) {
            this.progressReportingIntervalMillis = Math.max(0, millis);
            return this;
        }

        public Builder enableAutoStart(boolean enabled) {
            this.autoStart = enabled;
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            this.logging = enabled;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
