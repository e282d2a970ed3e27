package app.database.dao;

import com.app.vianet.data.request.NewRegistrationRequest;

public interface NewRegistrationDao {
    void insert(NewRegistrationRequest newRegistration);

    /**
     * Returns the first stored registration, or null when none is stored.
     */
    NewRegistrationRequest loadRegistration();

    void clear();


}
