/*
 * Declares the one method a component calls to fill a NotificationReplyReceiver's fields.
 */
package com.dorrotra.android.notification.broadcastreceivers;

public interface NotificationReplyReceiver_GeneratedInjector {
  void injectNotificationReplyReceiver(NotificationReplyReceiver notificationReplyReceiver);
}
