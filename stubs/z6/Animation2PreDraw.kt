// Minified pre-draw listener (z6.j_2): Android's own, as coil's view size resolver registers it.
package z6

typealias j_2 = android.view.ViewTreeObserver.OnPreDrawListener
