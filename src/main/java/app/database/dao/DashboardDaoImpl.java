/*
 * Stores a dashboard response in the dashboard table through Room and reads it back. The
 * constructor builds an insertion adapter and a shared DELETE statement over the given database.
 * insert and clear each run inside their own transaction. loadDashboard maps the first row of a
 * full-table query back into a DashboardResponse. The message and response lists are each written
 * as one text column by the converter fields, which bind and loadDashboard share, so what fromList
 * writes must be readable by fromString.
 */
package app.database.dao;

import android.database.Cursor;

import com.app.vianet.data.response.DashboardResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.converter.ResponseListConverter;
import app.database.converter.StringListConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDaoImpl implements DashboardDao {
    // The database that the adapter, the clear statement and the read query all run against.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DashboardResponse> __insertionAdapterOfDashboardResponse;

    // Turns the message list into one string column and back; bind uses it on write and
    // loadDashboard on read.
    public final StringListConverter stringListConverter = new StringListConverter();

    public final ResponseListConverter responseListConverter = new ResponseListConverter();

    // Reusable DELETE statement; clear takes it with acquire and must return it with release.
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public DashboardDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDashboardResponse = new EntityInsertionAdapter<DashboardResponse>(__db) {
            @Override
            public String createQuery() {
                // bind fills the five placeholders in this column order. OR ABORT makes a row that
                // breaks a table constraint fail the statement instead of replacing stored data.
                return "INSERT OR ABORT INTO `dashboard` (`id`,`message`,`response`,`status`,`statusCode`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DashboardResponse value) {
                // Each nullable field binds SQL NULL when absent; the Integer id is widened to
                // long, so id 7 binds as 7.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // The converter's output decides between NULL and text: if fromList returns null,
                // the message column gets NULL.
                final String _tmp = stringListConverter.fromList(value.getMessage());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = responseListConverter.fromList(value.getResponse());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatus());
                }
                if (value.getStatusCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getStatusCode());
                }
            }
        };
        // The query has no placeholders or WHERE clause, so clear binds nothing and removes every
        // row.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM dashboard";
                return _query;
            }
        };
    }

    @Override
    public void insert(final DashboardResponse dashboardResponse) {
        // The insert and its success mark share one transaction; if the adapter throws,
        // endTransaction runs without the mark and the insert is rolled back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDashboardResponse.insert(dashboardResponse);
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
            // Deletes all rows; an empty table just affects zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement taken from acquire() is handed back here even when execution throws.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public DashboardResponse loadDashboard() {
        final String _sql = "SELECT * FROM dashboard";
        // Acquired with zero arguments because the query has no placeholders; it is released after
        // the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is missing, so a table lacking any of the five
            // names fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
            final DashboardResponse _result;
            // Only the first row is read even when several exist; an empty table makes the result
            // null, which callers must handle.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // Reads the stored integer back as int for the Integer id, the reverse of the
                    // long widening in bind.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final ArrayList<String> _tmpMessage;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMessage);
                }
                // The converter receives null for a NULL column and decides the list value from
                // that.
                _tmpMessage = stringListConverter.fromString(_tmp);
                final ArrayList<DashboardResponse.Response> _tmpResponse;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfResponse)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfResponse);
                }
                _tmpResponse = responseListConverter.fromString(_tmp_1);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final Integer _tmpStatusCode;
                if (_cursor.isNull(_cursorIndexOfStatusCode)) {
                    _tmpStatusCode = null;
                } else {
                    _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
                }
                // Fields are passed in column order: id, message, response, status, statusCode.
                _result = new DashboardResponse(_tmpId, _tmpMessage, _tmpResponse, _tmpStatus, _tmpStatusCode);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether mapping succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Static accessors that return a given instance's converter objects.
    public static StringListConverter getStringListConverter(DashboardDaoImpl dashboardDao) {
        return dashboardDao.stringListConverter;
    }

    public static ResponseListConverter getResponseListConverter(DashboardDaoImpl dashboardDao) {
        return dashboardDao.responseListConverter;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
