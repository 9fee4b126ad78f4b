// Plain stand-in for a minified Compose layout holder (r1.b0_2): e = whether its content is shown.
package r1

class b0_2(@JvmField val e: o0.l3_2<Boolean>)
