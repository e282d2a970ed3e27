package config

/**
 * Firebase Messaging topics that the app subscribes to.
 */
enum class NotificationTopic(val value: String) {
    NOTIFICATION_TOPIC_PROD("prod")
}
