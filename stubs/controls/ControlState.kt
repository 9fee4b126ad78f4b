// Stand-in for a minified Compose state (package controls) that a disposal task releases through dispose().
package controls

interface ControlState {
    fun dispose()
}
