// androidx.collection's ArrayMap under its minified name.
package collection

typealias CompactMap<K, V> = androidx.collection.ArrayMap<K, V>
