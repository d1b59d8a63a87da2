/*
 * Abstract callback for API requests that captures its generic result type at construction, so the
 * task can parse the reply payload into that type; subclasses supply the success, failure and
 * finish handlers, and onComplete is an optional hook.
 */
package cn.zalvovo.pockettranslator.api;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ApiCallback<T> {

    /**
     * Resolved from the direct superclass of the concrete subclass, e.g. an anonymous new
     * ApiCallback<List<WeatherInfo>>(){} yields List<WeatherInfo>.
     */
    public final Type dataType = resolveTypeArgument(getClass());

    public abstract void onSuccess(Context context, T t);

    public abstract void onFailure(Context context, ResultCode resultCode);

    /**
     * Called on the background thread once the request has finished.
     */
    public void onComplete(Context context, ResultCode resultCode, T t) {

    }


    public abstract void onFinish(Context context, ResultCode resultCode);

    /**
     * Throws when the subclass extends the raw type, because getGenericSuperclass then returns a
     * plain Class with no type argument.
     */
    private Type resolveTypeArgument(Class<?> genericBaseType) {
        Type type = genericBaseType.getGenericSuperclass();
        if (type instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
