// The minified material3 type q_2 that the restart lambda app.invitation.ui.ComposeContentWrapper casts a label's
// argument to: the colours of a button (label, colours, enabled, click), material3's own ButtonColors.
package androidx.compose.material3

typealias q_2 = ButtonColors
