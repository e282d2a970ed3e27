/*
 * Writes and reads a registration request in the newRegistration table through Room. The
 * constructor builds an insertion adapter for the nine columns and a shared DELETE statement.
 * insert and clear each wrap one write in their own transaction. loadRegistration maps only the
 * first row of a full-table query into a NewRegistrationRequest and returns null when the table is
 * empty. Because the interface's saveRegistration calls clear and then insert, the two writes
 * commit separately here, so a failing insert after a successful clear leaves the table empty.
 */
package app.database.dao;

import android.database.Cursor;

import com.app.vianet.data.request.NewRegistrationRequest;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewRegistrationDaoImpl implements NewRegistrationDao {
    // The shared database handle for the adapter, the clear statement and the read query.
    public final RoomDatabase __db;

    // Builds and binds the INSERT for each request passed to insert.
    public final EntityInsertionAdapter<NewRegistrationRequest> __insertionAdapterOfNewRegistrationRequest;

    // Reusable DELETE statement; clear must release whatever it acquires.
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public NewRegistrationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewRegistrationRequest = new EntityInsertionAdapter<NewRegistrationRequest>(__db) {
            @Override
            public String createQuery() {
                // bind fills the nine placeholders in this column order. OR ABORT makes a row that
                // breaks a table constraint fail the statement instead of replacing stored data.
                return "INSERT OR ABORT INTO `newRegistration` (`id`,`companyName`,`firstName`,`lastName`,`mobileNumber`,`emailId`,`address`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewRegistrationRequest value) {
                // A null id binds SQL NULL; otherwise the Integer is widened to long, so id 12
                // binds as 12.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCompanyName());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobileNumber());
                }
                if (value.getEmailId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmailId());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAddress());
                }
                // Latitude and longitude are bound as strings, like the other text fields, not as
                // numbers.
                if (value.getLatitude() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLongitude());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM newRegistration";
                return _query;
            }
        };
    }

    @Override
    public void insert(NewRegistrationRequest value) {
        // Runs inside one transaction; a throwing adapter skips the success mark, so
        // endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNewRegistrationRequest.insert(value);
            // Reached only if insert returns normally; the finally step runs in either case.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Deletes every row; an empty table just affects zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement taken from acquire() is handed back here even when execution throws.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public NewRegistrationRequest loadRegistration() {
        final String _sql = "SELECT * FROM newRegistration";
        // The query has no placeholders, so it is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is absent, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final NewRegistrationRequest _result;
            // Only the first row is used and any others are ignored; an empty table gives null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // The stored integer is read back as int into the Integer id; a NULL column
                    // keeps the id null.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpCompanyName;
                if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                // Arguments follow column order, from id through longitude.
                _result = new NewRegistrationRequest(_tmpId, _tmpCompanyName, _tmpFirstName, _tmpLastName, _tmpMobileNumber, _tmpEmailId, _tmpAddress, _tmpLatitude, _tmpLongitude);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping threw.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
