package cn.zalvovo.pockettranslator.util;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result callback of a background load, shaped like ApiCallback with the status as a string.
 * Subclasses must give a concrete type argument; the payload type is read from it.
 */
public abstract class TaskCallback<T> {

    /**
     * Resolved during construction from the runtime class. For example, CategoryLoadCallback
     * yields List<EntryGroup>.
     */
    public final Type dataType = resolveTypeArgument(getClass());

    public abstract void onSuccess(Context context, T t);

    public abstract void onFailure(Context context, String status);

    /**
     * Runs on the main thread after onSuccess or onFailure, whatever the outcome.
     */
    public abstract void onFinish(Context context, String status);

    private Type resolveTypeArgument(Class<?> genericBaseType) {
        Type type = genericBaseType.getGenericSuperclass();
        // Only the direct superclass is read, so a subclass of a concrete subclass, such as
        // CategoryLoadCallback, throws here.
        if (type instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
