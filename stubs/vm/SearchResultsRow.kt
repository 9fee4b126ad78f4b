// Stand-in for the minified list row type (vm.g_2) of the list-adapter library: the app's list row,
// which the search results' rows are.
package vm

typealias g_2 = app.list.ListRow
