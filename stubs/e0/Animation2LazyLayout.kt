// Plain stand-ins for LazyLayout's parts that app.animation2.m_2 (variant 1) builds under minified names: o_2 = the
// item content factory (saveable state holder, item provider), r_2 = its slot reuse policy (every slot kept, any
// slot reused), a0_2 = the prefetch state.
// They keep values; nothing lays out through them.
package e0

class o_2(@JvmField val a: Any?, @JvmField val b: Function0<*>)

class r_2(@JvmField val a: o_2) : androidx.compose.ui.layout.SubcomposeSlotReusePolicy {
    override fun getSlotsToRetain(slotIds: androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet) {}

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean = true
}

class a0_2
