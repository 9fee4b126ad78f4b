// androidx.collection's maps under the minified names app/holder uses (package collection).
package collection

typealias SimpleMap = androidx.collection.SimpleArrayMap<Any?, Any?>

typealias IndexedArrayMap = androidx.collection.ArrayMap<Any?, Any?>

typealias LongSparseList = androidx.collection.LongSparseArray<Any?>
