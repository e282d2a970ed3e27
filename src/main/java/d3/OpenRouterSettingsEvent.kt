package d3

/** Asks the home screen to open the router settings screen that fits the stored router type. */
class OpenRouterSettingsEvent
