package app.profile

/**
 * The contact form names the edit screen's field type here (`ContactUsThunk` opens the email edit screen);
 * it is the same enum as `app.editdata.ContactType`, which `EditDataActivity` reads from the "DATA" extra.
 */
typealias ContactType = app.editdata.ContactType
