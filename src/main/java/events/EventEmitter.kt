package events

import reactive.EventStream
import reactive.Subscription
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An event stream that its owner feeds: each emitted event goes to every current subscriber.
 */
class EventEmitter<T> : EventStream<T> {
    private val callbacks = CopyOnWriteArrayList<(T) -> Unit>()

    fun emit(event: T) {
        callbacks.forEach { it(event) }
    }

    override fun subscribe(callback: (T) -> Unit): Subscription {
        callbacks.add(callback)
        return Subscription { callbacks.remove(callback) }
    }
}
