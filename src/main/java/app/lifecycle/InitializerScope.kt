package app.lifecycle

/** What a view-model initializer is run with: the creation extras of the request. */
typealias InitializerScope = androidx.lifecycle.viewmodel.CreationExtras
