package app.database.dao;

import android.database.Cursor;

import com.app.vianet.data.request.NewRegistrationRequest;

import java.util.Collections;
import java.util.List;

import l1.k0_2;
import l1.n0_2;
import l1.o_2;
import l1.q0_2;

import o1.k_2;

/**
 * Maps NewRegistrationRequest to the newRegistration table. Every field except id is bound and
 * read back as text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewRegistrationDaoImpl implements NewRegistrationDao {
    public final k0_2 __db;

    public final o_2<NewRegistrationRequest> __insertionAdapterOfNewRegistrationRequest;

    public final q0_2 __preparedStmtOfClear;

    public NewRegistrationDaoImpl(k0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewRegistrationRequest = new o_2<NewRegistrationRequest>(__db) {
            @Override
            public String d() {
                // OR ABORT makes an insert fail when the id already exists, rather than replacing
                // the row. Call clear before storing a new registration under the same id.
                return "INSERT OR ABORT INTO `newRegistration` (`id`,`companyName`,`firstName`,`lastName`,`mobileNumber`,`emailId`,`address`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(k_2 stmt, NewRegistrationRequest value) {
                // Parameter indexes 1 to 9 must follow the column order in the INSERT text.
                // Reordering either one without the other shifts values into the wrong columns.
                if (value.getId() == null) {
                    stmt.E(1);
                } else {
                    stmt.d0(1, value.getId());
                }
                if (value.getCompanyName() == null) {
                    stmt.E(2);
                } else {
                    stmt.s(2, value.getCompanyName());
                }
                if (value.getFirstName() == null) {
                    stmt.E(3);
                } else {
                    stmt.s(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.E(4);
                } else {
                    stmt.s(4, value.getLastName());
                }
                if (value.getMobileNumber() == null) {
                    stmt.E(5);
                } else {
                    stmt.s(5, value.getMobileNumber());
                }
                if (value.getEmailId() == null) {
                    stmt.E(6);
                } else {
                    stmt.s(6, value.getEmailId());
                }
                if (value.getAddress() == null) {
                    stmt.E(7);
                } else {
                    stmt.s(7, value.getAddress());
                }
                // Latitude and longitude are bound with s and read back with getString, so they
                // round-trip as text, not as numbers.
                if (value.getLatitude() == null) {
                    stmt.E(8);
                } else {
                    stmt.s(8, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.E(9);
                } else {
                    stmt.s(9, value.getLongitude());
                }
            }
        };
        this.__preparedStmtOfClear = new q0_2(__db) {
            @Override
            public String d() {
                // There is no WHERE clause, so every registration row is removed.
                final String _query = "DELETE FROM newRegistration";
                return _query;
            }
        };
    }

    @Override
    public void insert(NewRegistrationRequest value) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfNewRegistrationRequest.h(value);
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
    public NewRegistrationRequest loadRegistration() {
        final String _sql = "SELECT * FROM newRegistration";
        final n0_2 _statement = n0_2.v(_sql, 0);
        __db.d();
        final Cursor _cursor = n1.c_2.b(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            final int _cursorIndexOfId = n1.b_2.e(_cursor, "id");
            final int _cursorIndexOfCompanyName = n1.b_2.e(_cursor, "companyName");
            final int _cursorIndexOfFirstName = n1.b_2.e(_cursor, "firstName");
            final int _cursorIndexOfLastName = n1.b_2.e(_cursor, "lastName");
            final int _cursorIndexOfMobileNumber = n1.b_2.e(_cursor, "mobileNumber");
            final int _cursorIndexOfEmailId = n1.b_2.e(_cursor, "emailId");
            final int _cursorIndexOfAddress = n1.b_2.e(_cursor, "address");
            final int _cursorIndexOfLatitude = n1.b_2.e(_cursor, "latitude");
            final int _cursorIndexOfLongitude = n1.b_2.e(_cursor, "longitude");
            final NewRegistrationRequest _result;
            // Only the first row is mapped, even if several are stored. An empty table yields
            // null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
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
                _result = new NewRegistrationRequest(_tmpId, _tmpCompanyName, _tmpFirstName, _tmpLastName, _tmpMobileNumber, _tmpEmailId, _tmpAddress, _tmpLatitude, _tmpLongitude);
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
