// Stand-in for a minified view tracker: p is the view tag id stamped with the start time, q the tag id cleared (-1 = unused).
package x2

class z_2 {
    @JvmField
    var p: Int = -1

    @JvmField
    var q: Int = -1
}
