package app.database.converter;

import com.app.vianet.data.response.DashboardResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stores the dashboard responses in the dashboard table as JSON text; null stays null.
 */
public final class ResponseListConverter {
    public String fromList(ArrayList<DashboardResponse.Response> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public ArrayList<DashboardResponse.Response> fromString(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<DashboardResponse.Response>>() {}.getType());
    }
}
