package app.api.call

/** Owner of a request's messages: they are written through its cache holder (an app.cache.CacheWriter). */
class RequestOwner(@JvmField val cacheHolder: Any?)
