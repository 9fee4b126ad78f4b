// Minified DataStore SimpleActor (a6.i_2): app.holder.WorkCommandHelper's first constructor builds it; its message
// queue (d) is the helper's channel.
package a6

typealias i_2 = app.holder.WorkCommandHelper
