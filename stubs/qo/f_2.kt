// kotlinx-serialization's SealedClassSerializer under its minified name (qo.f_2), as far as its descriptor's
// builder (qo.e_2 kind 1) reads it: the sealed base class, its subclasses' serializers and the class's annotations.
package qo

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class f_2(
    @JvmField val baseClass: KClass<*>,
    @JvmField val subclassSerializers: List<KSerializer<*>>,
    @JvmField val annotations: List<Annotation>,
)
