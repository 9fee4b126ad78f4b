// Stand-in for the minified merged lambda x.o2_2 that y.SwitchLambda kind 17 remembers as its pager's page count:
// kind 2 gives the captured count of questions.
package x

class o2_2(@JvmField val capture: Any?, @JvmField val kind: Int) : Function0<Int> {
    override fun invoke(): Int = when (kind) {
        2 -> capture as Int
        else -> throw IllegalArgumentException("kind $kind")
    }
}
