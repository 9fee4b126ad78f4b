// Stand-in for Compose's Size as a painter packs it: width and height as float bits in one Long; UNSPECIFIED is the
// size of a painter with no intrinsic size (both NaN).
package geometry

class Dimensions(@JvmField val packedValue: Long) {
    companion object {
        const val UNSPECIFIED: Long = 0x7FC000007FC00000L
    }
}
