// Stand-in for the transport library's send priority.
package priority

enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
