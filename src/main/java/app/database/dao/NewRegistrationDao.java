/*
 * Declares storage for a new-registration request: insert, load and clear, with getRegistration
 * and deleteAll only delegating, and saveRegistration calling clear and then insert.
 */
package app.database.dao;

import com.app.vianet.data.request.NewRegistrationRequest;

public interface NewRegistrationDao {
    void insert(NewRegistrationRequest newRegistration);

    NewRegistrationRequest loadRegistration();

    void clear();

    default NewRegistrationRequest getRegistration() {
        return loadRegistration();
    }

    /**
     * Keeps only the latest registration, the one loadRegistration then returns.
     */
    default void saveRegistration(NewRegistrationRequest registration) {
        clear();
        insert(registration);
    }

    default void deleteAll() {
        clear();
    }
}
