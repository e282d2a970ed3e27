package app.database.converter;

import com.app.vianet.data.response.LoginDataResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stores a user's services in the users table as JSON text; null stays null.
 */
public final class ServiceListConverter {
    public String fromList(ArrayList<LoginDataResponse.User.Service> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public ArrayList<LoginDataResponse.User.Service> fromString(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<LoginDataResponse.User.Service>>() {}.getType());
    }
}
