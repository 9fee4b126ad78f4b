package app.manufacturerabout

/** The screen that explains parcels page by page; the pager callbacks and buttons act on it. */
interface ManufacturerAboutContract
