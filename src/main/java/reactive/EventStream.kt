package reactive

/**
 * A source of events: a subscriber gets each event from the time it subscribes until its subscription is ended.
 */
interface EventStream<T> {
    fun subscribe(callback: (T) -> Unit): Subscription
}

fun interface Subscription {
    fun unsubscribe()
}

/**
 * Keeps subscriptions so that they all end together.
 */
class SubscriptionBag {
    private val subscriptions = ArrayList<Subscription>()

    fun add(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    fun clear() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }
}
