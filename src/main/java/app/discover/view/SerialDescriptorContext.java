package app.discover.view;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Wraps a serial descriptor with the class it describes, as kotlinx.serialization's own
 * withContext does; that function is internal to its Kotlin module, so Kotlin code reaches it
 * through this class.
 */
final class SerialDescriptorContext {
    private SerialDescriptorContext() {
    }

    static SerialDescriptor withContext(SerialDescriptor descriptor, KClass<?> context) {
        return ContextAwareKt.withContext(descriptor, context);
    }
}
