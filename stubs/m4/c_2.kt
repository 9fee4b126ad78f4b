// The minified name of lifecycle's CreationExtras (package m4): the served class.
package m4

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
