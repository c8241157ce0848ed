/*
 * STAND-IN for the cloud log service's Android producer SDK (see LogProducerClient): a configuration
 * the producer cannot work with.
 */
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
