package app.editdata

/** The profile field the edit screen is opened for, passed under the "DATA" extra. */
enum class ContactType {
    NAME,
    EMAIL,
    PHONE,
    GENDER,
    DIETARY,
}
