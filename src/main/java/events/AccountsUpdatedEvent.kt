package events

/** Posted when the linked accounts changed (an avatar edited or an account removed). */
class AccountsUpdatedEvent(val updated: Boolean)
