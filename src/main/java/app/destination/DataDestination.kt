/*
 * Destination that carries a contact entry as its data.
 */
package app.destination

import app.contactus.ContactEntry

class DataDestination(val data: ContactEntry) : Destination()
