// Stand-ins for Compose UI's subcomposition pieces (minified, package layout) that a lazy layout's disposal tasks
// name: SlotLayout = SubcomposeLayoutState (state = its slot state), NodeState = one slot node's state (its
// composition).
package layout

class SlotLayout(val state: SlotLayoutState)

class NodeState {
    @JvmField
    var composition: runtime.Composition? = null
}
