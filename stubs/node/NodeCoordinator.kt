// Stand-in for androidx.compose.ui.node.NodeCoordinator as an intrinsic query gets it: a coordinator that is also the
// measure scope (r1.n0_2) its policy measures in.
package node

open class NodeCoordinator(wrappedBy: Coordinator? = null) : Coordinator(wrappedBy), r1.n0_2
