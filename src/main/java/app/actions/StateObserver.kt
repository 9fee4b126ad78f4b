package app.actions

import geometry.Offset
import state.MutableBooleanState
import text.TextLayout

/** Stores a new text layout, or maps a position through the stored one, and passes the result on. */
class StateObserver constructor(val  state :  MutableBooleanState, val onStop: Function1<Any, Unit>, val code:Int): Function1<Any, Unit>{
        /**
         * Code 0 stores the layout and forwards it, while any other code treats the input as an
         * Offset.
         */
        override  operator fun invoke(input: Any) {
            when (code) {
                0 -> {

                    val layout = input as TextLayout
                    state.value = layout
                    onStop(layout)
                }
                else -> {

                    // If no layout is stored yet, the position is dropped and onStop is not
                    // called.
                    val position = (input as Offset).packedValue
                    (state.value as TextLayout?)?.let { onStop(it.offsetAt(position)) }
                }
            }


        }
    }
