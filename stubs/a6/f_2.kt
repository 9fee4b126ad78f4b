// Stand-in for the minified Compose Offset constructor helper (a6.f_2): L(x, y) packs an offset into a Long
// (x in the high 32 bits, y in the low 32 bits, as float bits). Merged into the same class: two helpers of
// kotlinx-serialization-json's names map, F0 = the descriptor's naming strategy and W = putOrThrow. Y0 = the runtime's updateChangedFlags.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package a6

object f_2 {
    @JvmStatic
    fun L(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)

    /** updateChangedFlags: the change flags a restarted composable hands on (Compose's own reading). */
    @JvmStatic
    fun Y0(flags: Int): Int = app.holder.ComposeUtils.updateChangedFlags(flags)

    /** Resources for dimensionResource; set by the host, else the system's. */
    @JvmField
    var resources: android.content.res.Resources? = null

    /** dimensionResource(id): the dimension in dp, 0 when the id is not found. */
    @JvmStatic
    fun i0(id: Int, composer: o0.i_2): Float {
        val res = resources ?: android.content.res.Resources.getSystem()
        return try {
            res.getDimension(id) / res.displayMetrics.density
        } catch (e: android.content.res.Resources.NotFoundException) {
            0f
        }
    }

    /** The Json's naming strategy for a class descriptor; other kinds keep their names. */
    @JvmStatic
    fun F0(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, json: vo.b_2): kotlinx.serialization.json.JsonNamingStrategy? =
        if (descriptor.kind == kotlinx.serialization.descriptors.StructureKind.CLASS) json.json.configuration.namingStrategy else null

    /** Adds [name] for the element at [index]; a name already taken by an element fails. */
    @JvmStatic
    fun W(map: MutableMap<String, Int>, descriptor: kotlinx.serialization.descriptors.SerialDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) "enum value" else "property"
        val taken = map[name]
        if (taken != null) {
            throw kotlinx.serialization.SerializationException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names " +
                    "for $entity ${descriptor.getElementName(taken)} in $descriptor"
            )
        }
        map[name] = index
    }

    /** A modal bottom sheet's state: shown or not. */
    class SheetState(@JvmField val skipPartiallyExpanded: Boolean) {
        @JvmField
        var visible: Boolean = true
    }

    /** rememberModalBottomSheetState(skipPartiallyExpanded): nothing is remembered on the stand-in composer. */
    @JvmStatic
    fun L0(skipPartiallyExpanded: Boolean, composer: o0.i_2, defaults: Int): SheetState = SheetState(skipPartiallyExpanded)
}
