// Stand-in for a minified callback of the analytics SDK's consent resolution; [kind] tells which, and
// nothing here calls it back.
package callbacks

class ConsentCallback(val kind: Int)
