// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): the log level given
// to TwitterConfig.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
