/*
 * Serializes a ThreeDSecureAction as a structure with one required element, "obj", holding a
 * ThreeDSecureObject. Unlike the payment-method serializers, the element serializer is the static
 * one from ThreeDSecureObject's companion, so no SerializersModule registration is involved.
 * Decoding reads indices until the end marker, sets bit 0 of a mask when "obj" arrives and throws
 * a missing-field error if it never did.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.checkout.payment

import com.app.tgtg.model.remote.payment.ThreeDSecureObject
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object ThreeDsSerializer : GeneratedSerializer<ThreeDSecureAction> {
   public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.ThreeDS", this, 1)
      .apply {
         addElement("obj", false)
      }

   public override fun childSerializers(): Array<KSerializer<*>> {
      // The companion serializer is fetched on each call rather than kept in a field.
      return arrayOf(ThreeDSecureObject.Companion.serializer())
   }

   public override fun deserialize(decoder: Decoder): ThreeDSecureAction {
      val descriptor: SerialDescriptor = this.descriptor
      val composite = decoder.beginStructure(descriptor)
      composite.decodeSequentially()
      var decoding: Boolean = true
      var obj: Any? = null
      var seen: Int = 0

      while (decoding) {
         val index: Int = composite.decodeElementIndex(descriptor)
         if (index == -1) {
            decoding = false
         } else {
            if (index != 0) {
               throw UnknownFieldException(index)
            }

            // Passing the earlier obj in lets a repeated element be decoded over the previous
            // value.
            obj = composite.decodeSerializableElement<Any?>(descriptor, 0, ThreeDSecureObject.Companion.serializer(), obj)
            seen = seen or 1
         }
      }

      composite.endStructure(descriptor)
      // The "obj" element is required.
      if (1 != (seen and 1)) {
         // Reached only when "obj" never appeared, e.g. an empty structure: seen stays 0 and 0 and
         // 1 is 0.
         throwMissingFieldException(seen, 1, descriptor)
      }
      return ThreeDSecureAction(obj as ThreeDSecureObject)
   }

   public override fun serialize(encoder: Encoder, value: ThreeDSecureAction) {
      val descriptor: SerialDescriptor = this.descriptor
      val composite = encoder.beginStructure(descriptor)
      // Uses the same serializer as deserialize, so what is written here reads back there.
      composite.encodeSerializableElement(descriptor, 0, ThreeDSecureObject.Companion.serializer(), value.obj)
      composite.endStructure(descriptor)
   }

   public override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray()
   }
}
