package app.di

/** The graph's switching provider: builds the binding with the given id (ServiceFactory). */
typealias IndexedProvider = ServiceFactory
