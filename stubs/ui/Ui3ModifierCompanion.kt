// Modifier.Companion under the name app/ui3's ComposeLambda reads it: the empty modifier (ui.EmptyModifier).
package ui

typealias ModifierCompanion = EmptyModifier
