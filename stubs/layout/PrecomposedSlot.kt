// Stand-in for Compose UI's handle of a precomposed slot (minified, package layout): the state it lives in and its id.
package layout

class PrecomposedSlot(@JvmField val state: SlotLayoutState, @JvmField val slotId: Any?)
