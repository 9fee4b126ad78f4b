// Stand-in for a group of the Facebook SDK's small merged lambdas (com.facebook.android:facebook-core), which the
// build cannot have: the ANR detector holds one (kind 18) and nothing runs it.
package lambdas

class LambdaGroup(val kind: Int)
