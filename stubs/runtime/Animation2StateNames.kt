// Compose runtime names that app/animation2's ComposeStateLambda imports: State is the read-only state already
// standing in as UserRepository (app/ui/lazy's DisposableTask reads the same object under that name), and
// DisposableEffectScope the receiver of a DisposableEffect block, standing in as EffectScope.
package runtime

typealias State = UserRepository

typealias DisposableEffectScope = EffectScope
