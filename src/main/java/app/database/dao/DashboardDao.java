/*
 * Declares storage for one dashboard response: insert, load and clear, with clearAll and deleteAll
 * both only calling clear.
 */
package app.database.dao;

import com.app.vianet.data.response.DashboardResponse;

public interface DashboardDao {
    void insert(DashboardResponse dashboardResponse);

    DashboardResponse loadDashboard();

    void clear();

    default void clearAll() {
        clear();
    }

    default void deleteAll() {
        clear();
    }
}
