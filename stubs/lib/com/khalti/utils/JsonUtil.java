package com.khalti.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** Stand-in for the Khalti checkout SDK's JsonUtil (not served): a JSON object read as a map of strings. */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static Map<String, String> convertJsonStringToMap(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
    }
}
