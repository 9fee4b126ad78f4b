/*
 * Serializer getter that reads ItemIdArgs.cachedSerializer's value on each call and casts it to
 * KSerializer.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ModelCompanionLazy {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ItemIdArgs.cachedSerializer.getValue();
    }
}
