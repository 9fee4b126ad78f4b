// Plain stand-ins for minified foundation.pager classes (package f0): r_2 = the pager's interval content (the page
// count), s_2 = the pager's item provider.
package f0

class r_2(@JvmField val pageCount: Int)

class s_2(@JvmField val state: g0_2, @JvmField val content: r_2, @JvmField val keyIndexMap: e0.m0_2) : e0.q_2 {
    override fun a(): Int = content.pageCount
}
