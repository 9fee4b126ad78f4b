// Stand-ins for a minified Dagger module's types as the provider in app.holder.MultiTypeHolder builds
// them: a Component made of a data source, its settings and the application context.
package appmodule

import android.content.Context

/** A source of data that the component serves. */
interface DataSource

/** The settings the component is built with. */
interface Settings

/** The built component. */
class Component(@JvmField val dataSource: DataSource, @JvmField val settings: Settings, @JvmField val context: Context)

/** The module that holds the application context, which may not be set yet. */
class ContextModule(@JvmField val contextSource: ContextSource) {
    class ContextSource(@JvmField var context: Context?)
}
