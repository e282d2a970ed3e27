package app.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stores the dashboard messages in the dashboard table as JSON text; null stays null.
 */
public final class StringListConverter {
    public String fromList(ArrayList<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public ArrayList<String> fromString(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
    }
}
