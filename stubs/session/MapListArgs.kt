// Stand-in for the crash reporter's minified session limits: the custom exception events and complete sessions kept.
package session

class MapListArgs(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
