package modifiers

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

/** A tap on this element, without a ripple, runs [onTap]; it is offered as the element's click action too. */
fun Modifier.onTap(onTap: () -> Unit): Modifier =
    semantics { onClick { onTap(); true } }.pointerInput(onTap) { detectTapGestures(onTap = { onTap() }) }
