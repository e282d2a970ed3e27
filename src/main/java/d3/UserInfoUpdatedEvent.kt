package d3

/** Posted (sticky) when the user's details changed; shouldRefresh asks the home screen to load them again. */
class UserInfoUpdatedEvent(val shouldRefresh: Boolean)
