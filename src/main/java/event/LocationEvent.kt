package event

/**
 * A place picked on the map screen (MapsActivity), posted on the EventBus for the registration form.
 */
class LocationEvent(val latitude: String, val longitude: String, val address: String)
