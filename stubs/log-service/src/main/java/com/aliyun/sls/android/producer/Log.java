/*
 * STAND-IN for the cloud log service's Android producer SDK (see LogProducerClient): one log record,
 * its fields in the order they were put, and the time it was made.
 */
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> contents = new LinkedHashMap<>();
    private final long logTime = System.currentTimeMillis() / 1000;

    public void putContent(String key, String value) {
        contents.put(key, value);
    }

    public Map<String, String> getContent() {
        return contents;
    }

    public long getLogTime() {
        return logTime;
    }
}
