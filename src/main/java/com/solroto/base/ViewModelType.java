/*
 * Finds the view model class a screen declares as a generic type argument, such as MyVM in a class
 * declared as extending StatefulActivity<MyVM, MyBinding>.
 */
package com.solroto.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** The view model class a screen names among the type arguments of its class or a superclass. */
public final class ViewModelType {
    private ViewModelType() {
    }

    @SuppressWarnings("unchecked")
    public static <VM> Class<VM> of(Class<?> screen, Class<?> base) {
        // Walks up from the screen's own class, so the most specific declaration wins.
        for (Class<?> cls = screen; cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Type variables and parameterized types are not Class instances, so they are
                    // skipped. The search then continues to the superclass.
                    if (argument instanceof Class && base.isAssignableFrom((Class<?>) argument)) {
                        return (Class<VM>) argument;
                    }
                }
            }
        }
        // No type argument along the whole class chain is a subclass of base.
        throw new IllegalStateException("No view model type argument on " + screen);
    }
}
