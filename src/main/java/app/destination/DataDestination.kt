package app.destination

import app.model.ContactEntry

/**
 * Carries a ContactEntry payload instead of a URL.
 */
class DataDestination(val data: ContactEntry) : Destination()
