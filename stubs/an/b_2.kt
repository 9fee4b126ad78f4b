// Stand-in for the minified item list of a list-adapter library: the rows one item adapter holds (b), in order.
package an

class b_2<Item>(val b: MutableList<Item> = ArrayList())
