// Stand-in for constraint-layout core's minified constraint reference (t2.b_2) as its link helpers set it: y top to
// top, z top to bottom, A bottom to top, B bottom to bottom, C baseline to baseline, M the kind of the last link.
package t2

open class b_2 {
    @JvmField var y: Any? = null
    @JvmField var z: Any? = null
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    @JvmField var M: Int = 0
}
