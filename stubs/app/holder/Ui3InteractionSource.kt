// Compose foundation's MutableInteractionSource under the name app/ui3's ComposeLambda casts it to.
package app.holder

typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
