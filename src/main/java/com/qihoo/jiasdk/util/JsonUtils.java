/*
 * Parses JSON text into an object of the given class with Gson.
 */
package com.qihoo.jiasdk.util;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static Object fromJson(Class<?> cls, String json) {
        return gson.fromJson(json, cls);
    }
}
