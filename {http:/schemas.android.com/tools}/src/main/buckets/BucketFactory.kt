package buckets

/** A module of the singleton component; it holds no state. */
class BucketFactory
