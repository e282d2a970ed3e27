/*
 * Provides Room's implementation of VianetCustomerDatabase. On first open it creates the three
 * tables and Room's master table, and it drops them when the database is rebuilt. It also clears
 * them in one transaction and hands out one lazily made DAO of each kind. Each DAO getter checks
 * its volatile field, then checks again under the database lock, so concurrent callers share a
 * single instance.
 */
package com.app.vianet.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.database.dao.DashboardDao;
import app.database.dao.DashboardDaoImpl;
import app.database.dao.LoginDao;
import app.database.dao.LoginDaoImpl;
import app.database.dao.NewRegistrationDao;
import app.database.dao.NewRegistrationDaoImpl;

/**
 * Room's implementation of VianetCustomerDatabase (Room.databaseBuilder loads it by this name).
 * The columns follow the INSERT and SELECT statements of the three DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VianetCustomerDatabase_Impl extends VianetCustomerDatabase {
    // Written once under the lock and read without it, so volatile makes the new instance visible
    // to other threads.
    private volatile LoginDao _loginDao;

    private volatile DashboardDao _dashboardDao;

    private volatile NewRegistrationDao _newRegistrationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 matches the @Database version; Room compares the identity hash
        // stored in the database with the hashes passed below to tell whether the schema changed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // customerId is the primary key, so each customer has at most one row; services is
                // the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`customerId` TEXT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `customerName` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `services` TEXT, `updateKyc` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`customerId`))");
                // dashboard and newRegistration get autoincrement ids; all dashboard columns are
                // nullable, while every newRegistration field is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message` TEXT, `response` TEXT, `status` TEXT, `statusCode` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `newRegistration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `companyName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `mobileNumber` TEXT NOT NULL, `emailId` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema's identity hash so later opens can detect a schema change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fb1c82b047bf0ad21772b6157340442')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when Room rebuilds the database, as fallbackToDestructiveMigration in
                // DatabaseProvider allows; the tables are then created again.
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                _db.execSQL("DROP TABLE IF EXISTS `dashboard`");
                _db.execSQL("DROP TABLE IF EXISTS `newRegistration`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open database for RoomDatabase's own use, then starts change tracking
                // on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "6fb1c82b047bf0ad21772b6157340442", "6fb1c82b047bf0ad21772b6157340442");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the three tables watched for changes, with no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "dashboard", "newRegistration");
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread check, which passes when the database was built with
        // allowMainThreadQueries, as DatabaseProvider does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The three deletes commit together; if any fails, endTransaction rolls all of them back
        // because setTransactionSuccessful was never reached.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `users`");
            _db.execSQL("DELETE FROM `dashboard`");
            _db.execSQL("DELETE FROM `newRegistration`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public LoginDao getUserDao() {
        // The first check avoids taking the lock once the DAO exists; the second, under the lock,
        // stops two threads from each creating one.
        if (_loginDao == null) {
            synchronized (this) {
                if (_loginDao == null) {
                    _loginDao = new LoginDaoImpl(this);
                }
            }
        }
        return _loginDao;
    }

    @Override
    public DashboardDao getDashboardDao() {
        if (_dashboardDao == null) {
            synchronized (this) {
                if (_dashboardDao == null) {
                    _dashboardDao = new DashboardDaoImpl(this);
                }
            }
        }
        return _dashboardDao;
    }

    @Override
    public NewRegistrationDao getNotificationDao() {
        if (_newRegistrationDao == null) {
            synchronized (this) {
                if (_newRegistrationDao == null) {
                    _newRegistrationDao = new NewRegistrationDaoImpl(this);
                }
            }
        }
        return _newRegistrationDao;
    }
}
