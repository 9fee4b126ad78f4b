// Stand-ins for the Compose runtime types that a lazy layout's disposal tasks (app/ui/lazy/DisposableTask) name:
// Composition = androidx.compose.runtime.Composition as a subcomposition holds it, DisposableResult =
// DisposableEffectResult (run = its dispose).
package runtime

interface Composition : CompositionHandle

interface DisposableResult : EffectResult {
    fun run()

    override fun dispose() = run()
}
