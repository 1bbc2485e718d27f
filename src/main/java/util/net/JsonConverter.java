/*
 * Converts org.json values into plain Java collections. Objects become HashMap and arrays become
 * ArrayList, recursing through unwrapValue. Other values pass through unchanged, including
 * JSONObject.NULL for a JSON null. parseToMap is the entry point for text. mapToString goes the
 * other way, in its own quoted format.
 */
package util.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

    /**
     * Builds single-quoted text, not strict JSON, with no escaping: {a=1} becomes "{'a':'1'}". An
     * empty map becomes "{}".
     */
    public static String mapToString(Map map) {
        String ret = "{";
        for (Object object : map.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            ret += "'" + entry.getKey() + "':";
            ret += "'" + entry.getValue() + "',";
        }
        if (!map.isEmpty()) {
            ret = ret.substring(0, ret.lastIndexOf(","));
        }
        ret += "}";
        return ret;
    }

    /**
     * An element whose get throws is logged and skipped, so the list can be shorter than the
     * array.
     */
    public static ArrayList<Object> toList(JSONArray jsonArray) {
        ArrayList<Object> result = new ArrayList<Object>();
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            try {
                Object object = jsonArray.get(i);
                result.add(unwrapValue(object));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * JsonObject转map
     */
    public static HashMap<String, Object> toMap(JSONObject jsonObject) {
        // names() is null for an empty object, which gives an empty map.
        JSONArray names = jsonObject.names();
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (names != null) {
            for (int i = 0; i < names.length(); i++) {
                try {
                    String name = names.getString(i);
                    map.put(name, unwrapValue(jsonObject.get(name)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * 把json字符串转map
     */
    public static HashMap<String, Object> parseToMap(String input) {
        // Text that is invalid or not an object, such as "[1,2]" or "", logs the error and returns
        // an empty map, so callers cannot tell it from "{}".
        try {
            JSONObject jsonObject = new JSONObject(input);
            return toMap(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return new HashMap<String, Object>();
        }
    }

    /**
     * Recurses through toMap and toList, so nested objects and arrays are converted at every
     * depth.
     */
    private static Object unwrapValue(Object object) {
        if (object instanceof JSONObject) {
            return toMap((JSONObject) object);
        } else if (object instanceof JSONArray) {
            return toList((JSONArray) object);
        }
        return object;
    }
}
