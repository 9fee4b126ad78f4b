// Stand-in for a library's element value (a name and its value).
package values

class Element(val name: String?, val value: Any?)
