/*
 * Converts an IdealPayment to and from a structure with one required element, "method". Both
 * directions reuse the contextual serializer in IdealPayment.childSerializers, so the
 * PaymentMethod form is whatever the active SerializersModule registers. Decoding records arrivals
 * in a bit mask and rejects input that lacks "method".
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.checkout.payment

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object IdealPaymentSerializer : GeneratedSerializer<IdealPayment> {
   /**
    * One non-optional element at index 0; deserialize and serialize use that same index.
    */
   public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Ideal", this, 1).apply {
      addElement("method", false)
   }

   public override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(IdealPayment.childSerializers[0])
   }

   public override fun deserialize(decoder: Decoder): IdealPayment {
      val descriptor: SerialDescriptor = this.descriptor
      val composite = decoder.beginStructure(descriptor)
      val childSerializers = IdealPayment.childSerializers
      composite.decodeSequentially()
      var decoding: Boolean = true
      var method: Any? = null
      var seen: Int = 0

      while (decoding) {
         // -1 is the decoder's end marker and stops the loop; any index other than 0 throws
         // UnknownFieldException.
         val index: Int = composite.decodeElementIndex(descriptor)
         if (index == -1) {
            decoding = false
         } else if (index != 0) {
            throw UnknownFieldException(index)
         } else {
            // The earlier value is passed back in, so a repeated "method" is decoded again over
            // it; bit 0 of seen records that it arrived.
            method = composite.decodeSerializableElement<Any?>(descriptor, 0, childSerializers[0], method)
            seen = seen or 1
         }
      }

      composite.endStructure(descriptor)
      // The "method" element is required.
      if (1 != (seen and 1)) {
         // Example: an empty structure leaves seen at 0, and 0 and 1 is 0, so a missing-field
         // error naming "method" is thrown.
         throwMissingFieldException(seen, 1, descriptor)
      }
      return IdealPayment(method as PaymentMethod)
   }

   public override fun serialize(encoder: Encoder, value: IdealPayment) {
      val descriptor: SerialDescriptor = this.descriptor
      val composite = encoder.beginStructure(descriptor)
      // The cast is needed because the shared array holds KSerializer<*>.
      composite.encodeSerializableElement(descriptor, 0, IdealPayment.childSerializers[0] as KSerializer<PaymentMethod>, value.method)
      composite.endStructure(descriptor)
   }

   public override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray()
   }
}
