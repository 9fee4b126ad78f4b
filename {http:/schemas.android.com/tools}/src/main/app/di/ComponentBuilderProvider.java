package app.di;

public final class ComponentBuilderProvider implements inject.Provider {

    @Override 
    public final Object get() {
        // Returns a new ComponentCreatorImpl on every call.
        return new components.ComponentCreatorImpl();
    }
}
