package app.db

/** The pooled Room query (acquire, bind, release) under the name the contact form's loader uses. */
typealias StorageQuery = y4.k0_2
