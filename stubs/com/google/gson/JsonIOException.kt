// Stand-in for Gson's JsonIOException (Gson is not on the classpath).
package com.google.gson

class JsonIOException(message: String) : RuntimeException(message)
