package lib.data.map;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * String pairs that print as a JSON object, in the order they were put.
 */
public class DataMap {
    private final Map<String, String> entries = new LinkedHashMap<>();

    public void put(String key, String value) {
        entries.put(key, value);
    }

    @Override
    public String toString() {
        return new JSONObject(entries).toString();
    }
}
