/*
 * STAND-IN for the cloud log service's Android producer SDK (see LogProducerClient): told the result of
 * each packet the client sent.
 */
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
