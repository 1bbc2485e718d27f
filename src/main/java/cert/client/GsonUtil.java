/*
 * Wraps one Gson instance, held in a lazily created singleton, for converting objects to JSON text
 * and JSON text to typed objects or generic maps. toMap round-trips an object through toJson and
 * parseMap, so values come back in Gson's generic form, with numbers as Double and nested objects
 * as maps.
 */
package cert.client;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtil {

    private Gson gson;

    /**
     * The holder class loads on the first getInstance call, so the instance is created once,
     * lazily and without locking.
     */
    private static class InstanceHolder {
        private static GsonUtil instance = new GsonUtil();
    }

    public static GsonUtil getInstance() {
        return InstanceHolder.instance;
    }

    private GsonUtil() {
        gson = new Gson();
    }

    public Map<String, Object> toMap(Object object) {
        if (object == null) {
            return null;
        }
        String json = toJson(object);
        return parseMap(json);
    }

    public Object getValue(String json, String key) {
        Map<String, Object> map = parseMap(json);
        // A null or empty map returns null, so an empty object and a missing key look the same.
        if (map != null && map.size() > 0) {
            return map.get(key);
        }
        return null;
    }
    public <T> T fromJson(String json, Class<T> cls){
        if(gson != null){
            return gson.fromJson(json, cls);
        }
        return null;
    }
    public Object fromJsonType(String json, Type type){
        if(gson != null){
            return gson.fromJson(json, type);
        }
        return null;
    }
    public Map<String, Object> parseMap(String json) {
        Map<String, Object> map = null;
        if (gson != null) {
            // The anonymous TypeToken subclass keeps the generic Map<String, Object> type, which a
            // plain class literal would lose.
            Type type = new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
            }.getType();
            map = (Map<String, Object>) gson.fromJson(json, type);
        }
        if (map == null) {
            return null;
        }
        return map;
    }

    public String toJson(Object value) {
        if (value == null) {
            // null becomes "{}" rather than Gson's "null".
            return "{}";
        }
        String json = gson.toJson(value);
        return json;
    }

}
