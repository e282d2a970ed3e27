/*
 * Declares the database and its three DAOs as Koin singles and holds the static helpers their
 * factories call. invoke hands the module to defineDatabaseModules, which registers
 * CustomerDatabaseDefinition for the database and the Primary, Secondary and Tertiary DAO
 * definitions for DashboardDao, LoginDao and NewRegistrationDao. Each DAO factory looks up the
 * database from the scope and passes it through a provide method to the matching accessor. All
 * three DAOs therefore come from one database that Room builds from the Android Application.
 */
package app.di;

import android.app.Application;

import app.database.dao.DashboardDao;
import app.database.dao.LoginDao;
import app.database.dao.NewRegistrationDao;

import com.app.vianet.db.VianetCustomerDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class DatabaseModuleDefinition extends Lambda implements Function1 {

    public final void defineDatabaseModules(Module module) {
        CustomerDatabaseDefinition databaseDefinition = CustomerDatabaseDefinition.INSTANCE;
        DefinitionFactory definitionFactory = DefinitionFactory.INSTANCE;
        // The one Kind.Single value is reused for all four beans, so each is built on first lookup
        // and then shared.
        Kind kind = Kind.Single;
        BeanDefinition databaseBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VianetCustomerDatabase.class));
        databaseBean.setDefinition(databaseDefinition);
        databaseBean.setKind(kind);
        // Options(false, false) leaves both flags off: the bean is not created eagerly at start
        // and may not override an earlier definition of the same type.
        module.declareDefinition(databaseBean, new Options(false, false));

        // This LoginDao bean is the one the HTTP module's RepositoryDefinition needs to build
        // AuthInterceptor.
        SecondaryDaoDefinition loginDaoDefinition = SecondaryDaoDefinition.INSTANCE;
        BeanDefinition loginDaoBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginDao.class));
        loginDaoBean.setDefinition(loginDaoDefinition);
        loginDaoBean.setKind(kind);
        module.declareDefinition(loginDaoBean, new Options(false, false));

        PrimaryDaoDefinition dashboardDaoDefinition = PrimaryDaoDefinition.INSTANCE;
        BeanDefinition dashboardDaoBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DashboardDao.class));
        dashboardDaoBean.setDefinition(dashboardDaoDefinition);
        dashboardDaoBean.setKind(kind);
        module.declareDefinition(dashboardDaoBean, new Options(false, false));

        TertiaryDaoDefinition registrationDaoDefinition = TertiaryDaoDefinition.INSTANCE;
        BeanDefinition registrationDaoBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NewRegistrationDao.class));
        registrationDaoBean.setDefinition(registrationDaoDefinition);
        registrationDaoBean.setKind(kind);
        module.declareDefinition(registrationDaoBean, new Options(false, false));
    }

    @Override
    public Object invoke(Object module) {
        defineDatabaseModules((Module) module);
        return Unit.INSTANCE;
    }

    /**
     * Room.databaseBuilder receives the context, the database class and the name. The result of build() is
     * null-checked, which throws NullPointerException, before it is cast to the database class.
     */
    public static final VianetCustomerDatabase buildDatabase(Application context) {
        // fallbackToDestructiveMigration lets Room drop and recreate the tables when the schema
        // version changes with no migration, so stored rows are lost instead of the open failing.
        RoomDatabase databaseBuilder = Room.databaseBuilder(
                context,
                VianetCustomerDatabase.class,
                "vianet_customer").fallbackToDestructiveMigration().build();

        Intrinsics.checkNotNullExpressionValue(databaseBuilder, "databaseBuilder(\n       …on()\n            .build()");
        return (VianetCustomerDatabase) databaseBuilder;
    }

    /**
     * provideDatabase adds nothing to buildDatabase; CustomerDatabaseDefinition reaches the
     * builder through it.
     */
    public static final VianetCustomerDatabase provideDatabase(Application context) {

        return buildDatabase(context);
    }

    public static final DashboardDao firstDao(VianetCustomerDatabase database) {
        return database.getDashboardDao();
    }

    public static final DashboardDao provideFirstDao(VianetCustomerDatabase database) {
        return firstDao(database);
    }

    /**
     * The LoginDao is whatever the database's getUserDao returns.
     */
    public static final LoginDao secondDao(VianetCustomerDatabase database) {
        return database.getUserDao();
    }

    public static final LoginDao provideSecondDao(VianetCustomerDatabase database) {
        return secondDao(database);
    }

    /**
     * NewRegistrationDao comes from the database's getNotificationDao accessor.
     */
    public static final NewRegistrationDao thirdDao(VianetCustomerDatabase database) {
        return database.getNotificationDao();
    }

    public static final NewRegistrationDao provideThirdDao(VianetCustomerDatabase database) {
        return thirdDao(database);
    }

    /**
     * The instance DatabaseModule passes to ModuleKt.module; it holds no fields, so every module
     * build can share it.
     */
    public static final DatabaseModuleDefinition INSTANCE = new DatabaseModuleDefinition();

    /**
     * Arity 1 matches Function1. invoke casts its argument to Module and throws ClassCastException
     * otherwise.
     */
    public DatabaseModuleDefinition() {
        super(1);
    }
}
