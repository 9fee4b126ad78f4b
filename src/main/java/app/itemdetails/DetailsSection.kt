package app.itemdetails

/** The sections of a delivered product's details page, in the order it shows them. */
enum class DetailsSection {
    DESCRIPTION,
    FAQ,
}
