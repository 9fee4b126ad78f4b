package storage

/**
 * Makes the storage an analytics instance keeps its identity in (IdentityConfiguration's
 * identityStorageProvider). Not the Discover buckets' app.buckets.BucketFactory.
 */
interface BucketFactory
