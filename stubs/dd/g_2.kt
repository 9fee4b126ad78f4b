// Minified name of the server list's handler (dd.g_2): the server selector screen, whose rows the merged server
// list content draws.
package dd

typealias g_2 = app.serverselector.ServerSelectorFragment
