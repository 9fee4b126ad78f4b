// kotlinx-serialization's EnumDescriptor under its minified name (uo.v_2), which the served library keeps internal:
// an ENUM descriptor named [serialName] whose constants are added in order with j(name, optional); each constant's
// own descriptor is an OBJECT descriptor named "<serialName>.<constant>", built by the served library.
@file:OptIn(InternalSerializationApi::class, SealedSerializationApi::class)

package uo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

class v_2(override val serialName: String, capacity: Int) : SerialDescriptor {
    private val names = ArrayList<String>(capacity)
    private val optional = ArrayList<Boolean>(capacity)

    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount: Int get() = names.size

    /** addElement: adds the next constant. */
    fun j(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    /** The constants' names, in order. */
    val e: Array<String> get() = names.toTypedArray()

    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)
    override fun isElementOptional(index: Int): Boolean = optional[index]
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
