/*
 * Serializes a PaymentMethodAction as a structure with one required "method" element, handing the
 * PaymentMethod itself to the contextual serializer in PaymentMethodAction.childSerializers.
 * deserialize reads element indices until the decoder reports the end, records each arrival in a
 * bit mask, then checks the mask and builds the action. serialize writes the single element
 * between beginStructure and endStructure.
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

public object MbWayPaymentSerializer : GeneratedSerializer<PaymentMethodAction> {
   /**
    * Descriptor with one non-optional element; its position 0 is the only index deserialize
    * accepts and the one serialize writes.
    */
   public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.MBWay", this, 1)
      .apply {
         addElement("method", false)
      }

   public override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(PaymentMethodAction.childSerializers[0])
   }

   public override fun deserialize(decoder: Decoder): PaymentMethodAction {
      val descriptor: SerialDescriptor = this.descriptor
      val composite = decoder.beginStructure(descriptor)
      val childSerializers = PaymentMethodAction.childSerializers
      // Its result is not used; decoding always goes through the index loop below.
      composite.decodeSequentially()
      var decoding: Boolean = true
      var method: Any? = null
      var seen: Int = 0

      while (decoding) {
         val index: Int = composite.decodeElementIndex(descriptor)
         if (index == -1) {
            decoding = false
         } else {
            if (index != 0) {
               // Any index besides 0 and the end marker -1 is an element this descriptor doesn't
               // define.
               throw UnknownFieldException(index)
            }

            method = composite.decodeSerializableElement<Any?>(descriptor, 0, childSerializers[0], method)
            seen = seen or 1
         }
      }

      // endStructure runs before the required-field check, so the structure is closed even when
      // the check then throws.
      composite.endStructure(descriptor)
      // The "method" element is required.
      if (1 != (seen and 1)) {
         throwMissingFieldException(seen, 1, descriptor)
      }
      // The cast holds once bit 0 is set, because only the "method" branch assigns this variable.
      return PaymentMethodAction(method as PaymentMethod)
   }

   public override fun serialize(encoder: Encoder, value: PaymentMethodAction) {
      val descriptor: SerialDescriptor = this.descriptor
      val composite = encoder.beginStructure(descriptor)
      composite.encodeSerializableElement(descriptor, 0, PaymentMethodAction.childSerializers[0] as KSerializer<PaymentMethod>, value.method)
      composite.endStructure(descriptor)
   }

   public override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return emptyArray()
   }
}
