package app.database.dao;

import android.database.Cursor;

import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.LoginDataResponse.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.converter.ServiceListConverter;

import l1.k0_2;
import l1.n0_2;
import l1.o_2;
import l1.q0_2;

import o1.k_2;

/**
 * Maps LoginDataResponse.User to the users table. The services list is stored as a string built by
 * ServiceListConverter, and updateKyc is stored as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDaoImpl implements LoginDao {
    public final k0_2 __db;

    public final o_2<LoginDataResponse.User> __insertionAdapterOfUser;

    public final ServiceListConverter serviceListConverter = new ServiceListConverter();

    public final q0_2 __preparedStmtOfClear;

    public final q0_2 updateKycStatement;

    public final q0_2 updateServicesStatement;

    public LoginDaoImpl(k0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new o_2<LoginDataResponse.User>(__db) {
            @Override
            public String d() {
                // OR REPLACE means a row that conflicts on a unique or primary key is overwritten
                // instead of making the insert fail.
                return "INSERT OR REPLACE INTO `users` (`customerId`,`userId`,`deviceId`,`customerName`,`branchCode`,`services`,`updateKyc`,`token`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(k_2 stmt, User value) {
                // Parameter indexes 1 to 8 must follow the column order in the INSERT text above.
                if (value.getCustomerId() == null) {
                    stmt.E(1);
                } else {
                    stmt.s(1, value.getCustomerId());
                }
                if (value.getUserId() == null) {
                    stmt.E(2);
                } else {
                    stmt.s(2, value.getUserId());
                }
                if (value.getDeviceId() == null) {
                    stmt.E(3);
                } else {
                    stmt.s(3, value.getDeviceId());
                }
                if (value.getCustomerName() == null) {
                    stmt.E(4);
                } else {
                    stmt.s(4, value.getCustomerName());
                }
                if (value.getBranchCode() == null) {
                    stmt.E(5);
                } else {
                    stmt.s(5, value.getBranchCode());
                }
                final String _tmp = serviceListConverter.fromList(value.getServices());
                if (_tmp == null) {
                    stmt.E(6);
                } else {
                    stmt.s(6, _tmp);
                }
                // A boolean has no null case, so index 7 always gets a value: true as 1, false as
                // 0.
                final int _tmp_1 = value.getUpdateKyc() ? 1 : 0;
                stmt.d0(7, _tmp_1);
                if (value.getToken() == null) {
                    stmt.E(8);
                } else {
                    stmt.s(8, value.getToken());
                }
            }
        };
        this.__preparedStmtOfClear = new q0_2(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM users";
                return _query;
            }
        };
        this.updateKycStatement = new q0_2(__db) {
            @Override
            public String d() {
                final String _query = "UPDATE users SET updateKyc=?";
                return _query;
            }
        };
        this.updateServicesStatement = new q0_2(__db) {
            @Override
            public String d() {
                final String _query = "UPDATE users SET services=?";
                // There is no WHERE clause, so every row in users gets the same services string.
                return _query;
            }
        };
    }

    @Override
    public void insert(final User user) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfUser.h(user);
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
            // There is no WHERE clause in this DELETE, so all users are removed.
            _stmt.x();
            __db.A();
        } finally {
            __db.i();
            __preparedStmtOfClear.f(_stmt);
        }
    }

    @Override
    public void updateServices(final ArrayList<User.Service> services) {
        __db.d();
        final k_2 _stmt = updateServicesStatement.a();
        // The parameter is bound before the e() step. A null result from the converter takes the
        // same branch as a null list.
        final String _tmp = serviceListConverter.fromList(services);
        if (_tmp == null) {
            _stmt.E(1);
        } else {
            _stmt.s(1, _tmp);
        }
        __db.e();
        try {
            _stmt.x();
            __db.A();
        } finally {
            __db.i();
            // The statement taken from updateServicesStatement is handed back here even when
            // execution throws.
            updateServicesStatement.f(_stmt);
        }
    }

    @Override
    public List<User> loadUsers() {
        final String _sql = "SELECT * FROM users";
        final n0_2 _statement = n0_2.v(_sql, 0);
        __db.d();
        final Cursor _cursor = n1.c_2.b(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            final int _cursorIndexOfCustomerId = n1.b_2.e(_cursor, "customerId");
            final int

                    _cursorIndexOfUserId = n1.b_2.e(_cursor, "userId");
            final int _cursorIndexOfDeviceId = n1.b_2.e(_cursor, "deviceId");
            final int _cursorIndexOfCustomerName = n1.b_2.e(_cursor, "customerName");
            final int _cursorIndexOfBranchCode = n1.b_2.e(_cursor, "branchCode");
            final int _cursorIndexOfServices = n1.b_2.e(_cursor, "services");
            final int _cursorIndexOfUpdateKyc = n1.b_2.e(_cursor, "updateKyc");
            final int _cursorIndexOfToken = n1.b_2.e(_cursor, "token");
            // Sized from the row count. An empty table gives an empty list, never null.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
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
                _tmpServices = serviceListConverter.fromString(_tmp);
                final boolean _tmpUpdateKyc;
                final int _tmp_1;
                // There is no isNull check here, unlike the other columns. Any nonzero value reads
                // as true; for example, 1 gives true and 0 gives false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfUpdateKyc);
                _tmpUpdateKyc = _tmp_1 != 0;
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _item = new User(_tmpCustomerId, _tmpUserId, _tmpDeviceId, _tmpCustomerName, _tmpBranchCode, _tmpServices, _tmpUpdateKyc, _tmpToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is always closed.
            _cursor.close();
            _statement.D();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public static ServiceListConverter getServiceListConverter(LoginDaoImpl loginDao) {
        return loginDao.serviceListConverter;
    }
}
