package components;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Resolves a component holder or an instance of a component to the requested type.
 */
public final class ComponentResolver {

    /**
     * A Component is cast at once, even if it is also a holder. Nested holders are unwrapped
     * recursively until a Component appears.
     */
    public static <T> T resolve(Object componentHolder, Class<T> clazz) {
        if (componentHolder instanceof GeneratedComponent) {
            return clazz.cast(componentHolder);
        } else if (componentHolder instanceof GeneratedComponentManager) {
            // unwrap the holder and resolve its component
            return resolve(((GeneratedComponentManager) componentHolder).generatedComponent(), clazz);
        } else {
            // A null argument fails here with NullPointerException from getClass.
            throw new IllegalStateException(
                    String.format("Given component holder %s does not implement %s or %s",
                            componentHolder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
        }
    }
}
