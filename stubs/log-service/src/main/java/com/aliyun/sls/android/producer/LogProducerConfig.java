/*
 * STAND-IN for the cloud log service's Android producer SDK (see LogProducerClient): where records go
 * (endpoint, project, log store), what they carry besides their fields (topic, tags) and how they are
 * packed and buffered. This stand-in buffers in memory with one sending thread: the thread count and
 * the persistence settings are taken and have no effect.
 */
package com.aliyun.sls.android.producer;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    final String accessKeyId;
    String topic = "";
    final Map<String, String> tags = new LinkedHashMap<>();
    int packetLogBytes = 1024 * 1024;
    int packetLogCount = 1024;
    int packetTimeout = 3000;
    int maxBufferLimit = 64 * 1024 * 1024;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (endpoint == null || !(endpoint.startsWith("http://") || endpoint.startsWith("https://"))) {
            throw new LogProducerException("endpoint must be an http(s) URL: " + endpoint);
        }
        if (project == null || project.isEmpty() || logstore == null || logstore.isEmpty()) {
            throw new LogProducerException("project and logstore are required");
        }
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.project = project;
        this.logstore = logstore;
        this.accessKeyId = accessKeyId;
    }

    public void setTopic(String topic) { this.topic = topic; }
    public void addTag(String key, String value) { tags.put(key, value); }
    public void setPacketLogBytes(int bytes) { packetLogBytes = bytes; }
    public void setPacketLogCount(int count) { packetLogCount = count; }
    public void setPacketTimeout(int millis) { packetTimeout = millis; }
    public void setMaxBufferLimit(int bytes) { maxBufferLimit = bytes; }
    public void setSendThreadCount(int count) { }
    public void setPersistent(int persistent) { }
    public void setPersistentFilePath(String path) { }
    public void setPersistentForceFlush(int flush) { }
    public void setPersistentMaxFileCount(int count) { }
    public void setPersistentMaxFileSize(int size) { }
    public void setPersistentMaxLogCount(int count) { }
}
