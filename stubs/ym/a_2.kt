// Stand-in for the minified list row (ym.a_2) that row clicks hand over: the app's list row base, app.list.ListRow.
package ym

typealias a_2 = app.list.ListRow
