/*
 * Creates a Typeface from one font family object by calling Typeface.createFromFamiliesWithDefault
 * through reflection. findCreateMethod finds that method for a given family class, and
 * createTypeface relies on the inherited createMethod and elementClass being set before it runs.
 */
package app.font.compat;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射兼容实现：通过反射调用 Typeface.createFromFamiliesWithDefault 创建 Typeface
 */
public final class ReflectiveTypefaceFactory extends BaseTypefaceFactory {

    @Override
    public final Typeface createTypeface(Object familyObj) {
        try {
            Object familyArray = Array.newInstance(elementClass, 1);
            Array.set(familyArray, 0, familyObj);
            // The null receiver is used because the method is static; the family goes in as a
            // one-element array, with sans-serif as the default family name.
            return (Typeface) createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
        // A one-element array is built only to get the array class that the method's first
        // parameter must match.
        Object familyArray = Array.newInstance(familyClass, 1);
        Method method = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                familyArray.getClass(),
                String.class,
                int.class,
                int.class
        );
        method.setAccessible(true);
        return method;
    }
}
