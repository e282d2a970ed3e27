/*
 * Persists user records in the users table through Room and reads them back as a list. The
 * constructor prepares one insertion adapter and three shared statements over the given database.
 * insert, clear and updateServices each run one write in their own transaction. loadUsers maps
 * every row into a User. The services list passes through serviceListConverter as a single text
 * column on every write and read, and the updateKyc flag is kept as the integer 1 or 0.
 */
package app.database.dao;

import android.database.Cursor;

import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.LoginDataResponse.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.converter.ServiceListConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDaoImpl implements LoginDao {
    // The shared database used by the adapter, each prepared statement and the query in loadUsers.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LoginDataResponse.User> __insertionAdapterOfUser;

    // Converts the service list to one string column and back; bind, updateServices and loadUsers
    // all use it.
    public final ServiceListConverter serviceListConverter = new ServiceListConverter();

    public final SharedSQLiteStatement __preparedStmtOfClear;

    public final SharedSQLiteStatement updateKycStatement;

    // Prepared UPDATE with one placeholder that takes the converted service list.
    public final SharedSQLiteStatement updateServicesStatement;

    public LoginDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<LoginDataResponse.User>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a unique or key column deletes the old
                // row and stores this one, so inserting a user whose key already exists overwrites
                // it instead of failing.
                return "INSERT OR REPLACE INTO `users` (`customerId`,`userId`,`deviceId`,`customerName`,`branchCode`,`services`,`updateKyc`,`token`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // The eight placeholders are bound in column order, and each nullable string field
                // becomes SQL NULL when absent.
                if (value.getCustomerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCustomerId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceId());
                }
                if (value.getCustomerName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCustomerName());
                }
                if (value.getBranchCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBranchCode());
                }
                // The converted text decides NULL, not the list: a null result from fromList
                // stores NULL in services.
                final String _tmp = serviceListConverter.fromList(value.getServices());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // The flag has no NULL case: true is stored as 1 and false as 0.
                final int _tmp_1 = value.getUpdateKyc() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                if (value.getToken() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getToken());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There are no placeholders and no WHERE clause, so clear removes every user row.
                final String _query = "DELETE FROM users";
                return _query;
            }
        };
        this.updateKycStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE users SET updateKyc=?";
                return _query;
            }
        };
        this.updateServicesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Without a WHERE clause this overwrites services on every row in users, not on
                // one chosen user.
                final String _query = "UPDATE users SET services=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final User user) {
        // The insert and its success mark share one transaction; a throwing insert leaves the mark
        // unset, so endTransaction rolls the write back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(user);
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
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Hands the shared statement back even if executing the delete threw.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void updateServices(final ArrayList<User.Service> services) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateServicesStatement.acquire();
        // The parameter is bound before the beginTransaction() step. A null result from the converter takes the
        // same branch as a null list.
        final String _tmp = serviceListConverter.fromList(services);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is ignored; with no users stored nothing changes and no error
            // is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement comes back on both success and failure.
            updateServicesStatement.release(_stmt);
        }
    }

    @Override
    public List<User> loadUsers() {
        final String _sql = "SELECT * FROM users";
        // Acquired with zero arguments because the query has no placeholders; it is released once
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is missing, so a table lacking any of these eight
            // names fails before any row is read.
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int

                    _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
            final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
            final int _cursorIndexOfUpdateKyc = CursorUtil.getColumnIndexOrThrow(_cursor, "updateKyc");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            // Sized to the row count up front; an empty table yields an empty list, not null.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            // Each row becomes one User, added in cursor order.
            while (_cursor.moveToNext()) {
                final User _item;
                final String _tmpCustomerId;
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final String _tmpCustomerName;
                if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                    _tmpCustomerName = null;
                } else {
                    _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                }
                final String _tmpBranchCode;
                if (_cursor.isNull(_cursorIndexOfBranchCode)) {
                    _tmpBranchCode = null;
                } else {
                    _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
                }
                final ArrayList<User.Service> _tmpServices;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfServices)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfServices);
                }
                // The converter receives null for a NULL services column and decides the list from
                // that.
                _tmpServices = serviceListConverter.fromString(_tmp);
                final boolean _tmpUpdateKyc;
                final int _tmp_1;
                // Read with no null check; any nonzero integer becomes true, so a stored 1 gives
                // true and 0 gives false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfUpdateKyc);
                _tmpUpdateKyc = _tmp_1 != 0;
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                // Constructor arguments follow column order: customerId, userId, deviceId,
                // customerName, branchCode, services, updateKyc, token.
                _item = new User(_tmpCustomerId, _tmpUserId, _tmpDeviceId, _tmpCustomerName, _tmpBranchCode, _tmpServices, _tmpUpdateKyc, _tmpToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether the loop completes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Static accessor that returns a given instance's converter.
    public static ServiceListConverter getServiceListConverter(LoginDaoImpl loginDao) {
        return loginDao.serviceListConverter;
    }
}
