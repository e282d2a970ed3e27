/*
 * Returns the notification topic string, always taken from NOTIFICATION_TOPIC_PROD.
 */
package app.ui;

import config.NotificationTopic;

import org.jetbrains.annotations.NotNull;

public final class NotificationTopics {
    @NotNull
    public static final String getNotificationTopic() {
        return NotificationTopic.NOTIFICATION_TOPIC_PROD.getValue();
    }
}
