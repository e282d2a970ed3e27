package events

/** Posted when the user asks for fresh data, so every open screen that shows it loads it again. */
class RefreshEvent(val refresh: Boolean)
