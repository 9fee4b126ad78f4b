package listutil

/** A new, changeable copy of this list. */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
