package collectionutils

/** A new ArrayList holding the elements of [array], in order. */
fun <T> toArrayList(array: Array<out T>): ArrayList<T> = ArrayList(array.asList())
