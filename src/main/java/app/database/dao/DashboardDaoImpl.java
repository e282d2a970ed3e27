package app.database.dao;

import android.database.Cursor;

import com.app.vianet.data.response.DashboardResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.converter.ResponseListConverter;
import app.database.converter.StringListConverter;

import l1.k0_2;
import l1.n0_2;
import l1.o_2;
import l1.q0_2;

import o1.k_2;

/**
 * Maps DashboardResponse to the dashboard table. The message and response lists are stored as
 * strings built by the two converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDaoImpl implements DashboardDao {
    public final k0_2 __db;

    public final o_2<DashboardResponse> __insertionAdapterOfDashboardResponse;

    public final StringListConverter stringListConverter = new StringListConverter();

    public final ResponseListConverter responseListConverter = new ResponseListConverter();

    public final q0_2 __preparedStmtOfClear;

    public DashboardDaoImpl(k0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfDashboardResponse = new o_2<DashboardResponse>(__db) {
            @Override
            public String d() {
                // OR ABORT makes an insert fail when its id already exists, rather than replacing
                // the row. Call clear first to overwrite the stored dashboard.
                return "INSERT OR ABORT INTO `dashboard` (`id`,`message`,`response`,`status`,`statusCode`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(k_2 stmt, DashboardResponse value) {
                // Parameter indexes 1 to 5 must follow the column order in the INSERT text above.
                if (value.getId() == null) {
                    stmt.E(1);
                } else {
                    stmt.d0(1, value.getId());
                }
                // If the converter returns null, this takes the same branch as a null field.
                final String _tmp = stringListConverter.fromList(value.getMessage());
                if (_tmp == null) {
                    stmt.E(2);
                } else {
                    stmt.s(2, _tmp);
                }
                final String _tmp_1 = responseListConverter.fromList(value.getResponse());
                if (_tmp_1 == null) {
                    stmt.E(3);
                } else {
                    stmt.s(3, _tmp_1);
                }
                if (value.getStatus() == null) {
                    stmt.E(4);
                } else {
                    stmt.s(4, value.getStatus());
                }
                if (value.getStatusCode() == null) {
                    stmt.E(5);
                } else {
                    stmt.d0(5, value.getStatusCode());
                }
            }
        };
        this.__preparedStmtOfClear = new q0_2(__db) {
            @Override
            public String d() {
                // There is no WHERE clause, so every dashboard row is removed.
                final String _query = "DELETE FROM dashboard";
                return _query;
            }
        };
    }

    @Override
    public void insert(final DashboardResponse dashboardResponse) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfDashboardResponse.h(dashboardResponse);
            // Reached only if h returns normally; the finally step runs in either case.
            __db.A();
        } finally {
            __db.i();
        }
    }

    @Override
    public void clear() {
        __db.d();
        final k_2 _stmt = __preparedStmtOfClear.a();
        __db.e();
        try {
            _stmt.x();
            __db.A();
        } finally {
            __db.i();
            // The statement taken from a() is handed back here even when execution throws.
            __preparedStmtOfClear.f(_stmt);
        }
    }

    @Override
    public DashboardResponse loadDashboard() {
        final String _sql = "SELECT * FROM dashboard";
        final n0_2 _statement = n0_2.v(_sql, 0);
        __db.d();
        final Cursor _cursor = n1.c_2.b(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            final int _cursorIndexOfId = n1.b_2.e(_cursor, "id");
            final int _cursorIndexOfMessage = n1.b_2.e(_cursor, "message");
            final int _cursorIndexOfResponse = n1.b_2.e(_cursor, "response");
            final int _cursorIndexOfStatus = n1.b_2.e(_cursor, "status");
            final int _cursorIndexOfStatusCode = n1.b_2.e(_cursor, "statusCode");
            final DashboardResponse _result;
            // Only the first row is mapped; any further rows are ignored. An empty table yields
            // null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final ArrayList<String> _tmpMessage;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMessage);
                }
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
                _result = new DashboardResponse(_tmpId, _tmpMessage, _tmpResponse, _tmpStatus, _tmpStatusCode);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is always closed.
            _cursor.close();
            _statement.D();
        }
    }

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
