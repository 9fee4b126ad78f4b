// The Compose runtime's composer class under the name the app's compiled lambdas cast to (ComposerImpl): the served
// runtime's base of its composers (InternalComposer), so the cast holds for the composer of any composition.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.runtime

internal typealias ComposerImpl = InternalComposer
