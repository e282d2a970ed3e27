/*
 * Declares storage for logged-in users: insert, clear, a services update and a list load, with
 * getAll and getUsers only delegating to loadUsers.
 */
package app.database.dao;

import com.app.vianet.data.response.LoginDataResponse;

import java.util.ArrayList;
import java.util.List;

public interface LoginDao {
    void insert(LoginDataResponse.User user);

    void clear();

    void updateServices(ArrayList<LoginDataResponse.User.Service> services);

    List<LoginDataResponse.User> loadUsers();

    default List<LoginDataResponse.User> getAll() {
        return loadUsers();
    }

    default List<LoginDataResponse.User> getUsers() {
        return loadUsers();
    }
}
