// A minified listener (package observers) that forwards to its owner; kind picks the owner's kind.
package observers

class ForwardingListener(val kind: Int, val owner: Any?)
