/*
 * Abstract callback that receives either a parsed result or an error message, and uses reflection
 * on its concrete subclass to tell Gson which type to parse into.
 */
package com.quamelin.cdm.network;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback<R> {

    public abstract void onResponse(R result);

    public abstract void onFailure(String error);

    // Reads the type argument from the concrete (usually anonymous) subclass so Gson can parse into it
    public Type getResponseType() {
        Type superClass = getClass().getGenericSuperclass();
        // A raw subclass, or one whose direct superclass is not parameterized, falls back to
        // Object, so Gson builds generic maps and lists.
        if (superClass instanceof ParameterizedType) {
            Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            return $Gson$Types.canonicalize(type);
        }
        return Object.class;
    }

    /**
     * Returns the direct superclass's second type argument when it has one, otherwise Object.
     */
    public Type getFailureType() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) superClass).getActualTypeArguments();
            if (args.length > 1) {
                return $Gson$Types.canonicalize(args[1]);
            }
        }
        return Object.class;
    }

}
