package app.ui2

/**
 * The kinds held by a [ServiceList]. They are only ever read back by name (valueOf) from a parcel;
 * no caller names a constant, so none is declared here yet.
 */
enum class ServiceKind
