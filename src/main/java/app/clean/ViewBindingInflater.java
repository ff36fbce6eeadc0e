/*
 * Resolves a screen's binding class by reflection, so each screen needs no inflate call of its
 * own. The first matching type argument wins, and a reflection failure or a missing argument ends
 * in IllegalStateException.
 */
package app.clean;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates a screen's ViewBinding: finds the ViewBinding type argument on the owner's generic
 * superclass chain and calls its static inflate(LayoutInflater, ViewGroup, boolean).
 */
public final class ViewBindingInflater {
    private ViewBindingInflater() {
    }

    public static ViewBinding inflate(Object owner, LayoutInflater inflater, ViewGroup container, boolean attach) {
        // Climbing from the runtime class lets a screen below a generic base still reach the
        // binding type that some ancestor declares.
        for (Class<?> cls = owner.getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables and parameterized types are not Class instances and are skipped,
                // so an unresolved type parameter never matches.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (ViewBinding) ((Class<?>) argument)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, container, attach);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + argument, e);
                    }
                }
            }
        }
        throw new IllegalStateException("No ViewBinding type argument on " + owner.getClass());
    }
}
