// Stand-in for the minified font-compat library's reflective typeface base, which the app's
// app/font/compat/ReflectiveTypefaceFactory extends: it finds the platform's font family class and the
// method that makes a typeface from an array of them.
package app.font.compat;

import android.graphics.Typeface;

import java.lang.reflect.Method;

public abstract class BaseTypefaceFactory {
    public final Class elementClass;
    public final Method createMethod;

    public BaseTypefaceFactory() {
        Class familyClass;
        Method method;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            method = findCreateMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            familyClass = null;
            method = null;
        }
        elementClass = familyClass;
        createMethod = method;
    }

    public abstract Typeface createTypeface(Object family);

    public abstract Method findCreateMethod(Class familyClass) throws NoSuchMethodException;
}
