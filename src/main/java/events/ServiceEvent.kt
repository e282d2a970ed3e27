package events

/** A service change, as the dashboard subscribes to it. */
class ServiceEvent
