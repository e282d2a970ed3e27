/*
 * Checks the Room database in memory: a stored user with one service reads back equal, and
 * updateServices swaps that user's service list.
 */
package com.app.vianet.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.app.vianet.data.response.LoginDataResponse.User;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.database.dao.LoginDao;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VianetCustomerDatabaseTest {
    @Test
    public void storesUserWithServicesAndReadsItBack() {
        // An in-memory database starts empty and is discarded on close; main-thread queries are
        // allowed because the DAO is called straight from the test thread.
        VianetCustomerDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), VianetCustomerDatabase.class)
                .allowMainThreadQueries().build();
        LoginDao dao = database.getUserDao();
        User user = new User("C100", "U1", "dev", "Sita", "KTM",
                new ArrayList<>(Arrays.asList(new User.Service(7, "Home fibre", "100 Mbps", "Lalitpur"))), true, "tok");

        dao.insert(user);
        // The comparison relies on User equality, including its service list.
        assertEquals(Arrays.asList(user), dao.getAll());

        ArrayList<User.Service> switched = new ArrayList<>(Arrays.asList(new User.Service(8, "Office", "200 Mbps", "Patan")));
        // updateServices takes only the list, and the single stored user then reads back with
        // exactly that list.
        dao.updateServices(switched);
        assertEquals(switched, dao.getAll().get(0).getServices());
        database.close();
    }
}
