// Stand-in for a minified callback of the analytics SDK's consent resolution, which nothing here calls back.
package callbacks


class ConsentCallback(val kind: Int)
