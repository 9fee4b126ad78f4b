// androidx.core's support menu item under its minified name (package compat).
package compat

typealias CompatMenuItem = androidx.core.internal.view.SupportMenuItem
