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

import l1.h0_2;
import l1.k0_2;

public final class DatabaseModuleDefinition extends Lambda implements Function1 {

    /**
     * Registers the database class and three DAO classes, all with kind Single. Each DAO
     * definition resolves the database class registered first here.
     */
    public final void defineDatabaseModules(zf.a_2 $this$module) {
        CustomerDatabaseDefinition databaseDefinition = CustomerDatabaseDefinition.INSTANCE;
        vf.c_2 definitionFactory = vf.c_2.a;
        vf.d_2 kind = vf.d_2.Single;
        vf.b_2 databaseBean = new vf.b_2<>(null, Reflection.getOrCreateKotlinClass(VianetCustomerDatabase.class));
        databaseBean.k(databaseDefinition);
        databaseBean.l(kind);
        $this$module.a(databaseBean, new vf.e_2(false, false));

        // LoginDao is also resolved by RepositoryDefinition to build the AuthInterceptor
        // registered in HttpModuleDefinition. Without this bean, that lookup fails.
        SecondaryDaoDefinition loginDaoDefinition = SecondaryDaoDefinition.INSTANCE;
        vf.b_2 loginDaoBean = new vf.b_2<>(null, Reflection.getOrCreateKotlinClass(LoginDao.class));
        loginDaoBean.k(loginDaoDefinition);
        loginDaoBean.l(kind);
        $this$module.a(loginDaoBean, new vf.e_2(false, false));

        PrimaryDaoDefinition dashboardDaoDefinition = PrimaryDaoDefinition.INSTANCE;
        vf.b_2 dashboardDaoBean = new vf.b_2<>(null, Reflection.getOrCreateKotlinClass(DashboardDao.class));
        dashboardDaoBean.k(dashboardDaoDefinition);
        dashboardDaoBean.l(kind);
        $this$module.a(dashboardDaoBean, new vf.e_2(false, false));

        TertiaryDaoDefinition registrationDaoDefinition = TertiaryDaoDefinition.INSTANCE;
        vf.b_2 registrationDaoBean = new vf.b_2<>(null, Reflection.getOrCreateKotlinClass(NewRegistrationDao.class));
        registrationDaoBean.k(registrationDaoDefinition);
        registrationDaoBean.l(kind);
        $this$module.a(registrationDaoBean, new vf.e_2(false, false));
    }

    @Override
    public Object invoke(Object module) {
        defineDatabaseModules((zf.a_2) module);
        return Unit.INSTANCE;
    }

    /**
     * h0_2.a receives the context, the database class and the name. The result of .a().b() is
     * null-checked, which throws NullPointerException, before it is cast to the database class.
     */
    public static final VianetCustomerDatabase buildDatabase(Application context) {
        k0_2 databaseBuilder = h0_2.a(
                context,
                VianetCustomerDatabase.class,
                "vianet_customer").a().b();

        Intrinsics.checkNotNullExpressionValue(databaseBuilder, "databaseBuilder(\n       …on()\n            .build()");
        return (VianetCustomerDatabase) databaseBuilder;
    }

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
     * Each provide* method only forwards to its unprefixed twin. The DAO comes from the database
     * getter called inside, e.g. LoginDao from getUserDao and NewRegistrationDao from
     * getNotificationDao.
     */
    public static final LoginDao secondDao(VianetCustomerDatabase database) {
        return database.getUserDao();
    }

    public static final LoginDao provideSecondDao(VianetCustomerDatabase database) {
        return secondDao(database);
    }

    public static final NewRegistrationDao thirdDao(VianetCustomerDatabase database) {
        return database.getNotificationDao();
    }

    public static final NewRegistrationDao provideThirdDao(VianetCustomerDatabase database) {
        return thirdDao(database);
    }

    public static final DatabaseModuleDefinition INSTANCE = new DatabaseModuleDefinition();

    /**
     * Arity 1 matches Function1. invoke casts its argument to zf.a_2 and throws ClassCastException
     * otherwise.
     */
    public DatabaseModuleDefinition() {
        super(1);
    }
}
