// Stand-in for a minified Compose UI holder (i1.f_2) whose field f keeps a composable content lambda.
package i1

class f_2(@JvmField val f: Any?)
