/*
 * Returns ActionPopup.INSTANCE as this companion's KSerializer on every call.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ActionPopup.INSTANCE;
    }
}
