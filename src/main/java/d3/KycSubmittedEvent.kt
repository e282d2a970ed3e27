package d3

/** Posted (sticky) once KYC documents are submitted; the home screen then shows them as being verified. */
class KycSubmittedEvent
