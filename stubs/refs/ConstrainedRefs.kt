// Plain stand-in for the holder of a ConstraintLayout scope's references (ConstrainedLayoutReferences): the scope that
// creates them.
package refs

class ConstrainedRefs(@JvmField val scope: Any?)
