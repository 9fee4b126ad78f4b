/*
 * Lets a subcomposed slot be reused for another item only when factory reports the same content
 * type for both. It retains at most seven slots per type.
 */
package app.ui.lazy

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet

internal class SlotReusePolicy (
	private val factory: ItemContentFactory
) : SubcomposeSlotReusePolicy {
	private val countPerType = LinkedHashMap<Any?, Int>()

	override fun areCompatible(slotId: Any?, reusableSlotId: Any?) =
		factory.getContentType(slotId) == factory.getContentType(reusableSlotId)

	/**
	 * With nine slots of one type, the first seven in iteration order stay and the last two are
	 * removed from slotIds.
	 */
	override fun getSlotsToRetain(slotIds: SlotIdsSet) {
		countPerType.clear()
		val iterator = slotIds.iterator()
		while (iterator.hasNext()) {
			val slotId = iterator.next()
			val contentType = factory.getContentType(slotId)
			val count = countPerType[contentType] ?: 0
			if (count == MAX_PREFETCHED_ITEMS_ALLOWED)
				iterator.remove()
			else
				countPerType[contentType] = count + 1
		}
	}

	companion object {
		private const val MAX_PREFETCHED_ITEMS_ALLOWED = 7
	}
}
