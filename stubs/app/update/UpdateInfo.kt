// Stand-in for the store's in-app update info (the update service can't be had here): status 1 none, 2 available, 3 an update already running.
package app.update

class UpdateInfo(val status: Int)
