// Stand-in for a Crashlytics call that sends cached reports; owner holds the controller.
package crash

class SendReportsCall(val owner: Any?)
