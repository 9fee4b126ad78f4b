// The androidx.viewbinding.ViewBinding interface under the name some hand-written bindings implement
// (viewbinding.BindingRoot); it is the minified m5.a_2.
package viewbinding

interface BindingRoot : m5.a_2
