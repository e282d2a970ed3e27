package app.di;

import android.content.Context;

import j3.AccountsRepo;
import j3.AccountsRepoImpl;
import app.billing.BillingRepoImpl;
import app.billing.RewardBillingApi;
import com.app.vianet.data.VianetCustomerApi;
import app.repository.common.CommonDatabaseRepositoryImpl;
import app.repository.common.CommonRepository;
import app.repository.connection.CheckConnectionRepoImpl;
import app.repository.connection.ConnectionRepository;
import app.repository.coupon.CouponRepo;
import app.repository.coupon.WorldCupCouponRepoImpl;
import app.database.dao.DashboardDao;
import app.database.dao.LoginDao;
import o3.DashboardRepo;
import o3.DashboardRepoImpl;
import app.repository.feedback.FeedbackRepoImpl;
import app.repository.feedback.FeedbackRepository;
import iptv.IptvServiceRepo;
import iptv.IptvServiceRepoImpl;
import jd.t_2;
import app.kyc.KycRepo;
import app.kyc.KycRepoImpl;
import app.repository.login.LoginOtpRepository;
import app.repository.login.LoginRepository;
import app.repository.login.LoginRepositoryImpl;
import app.repository.login.LoginVerifyRepositoryImpl;
import app.prirozo.PriroZoRepo;
import app.prirozo.PriroZoRepoImpl;
import app.repository.main.MainRepo;
import app.repository.main.MainRepoImpl;
import myplan.MyPlanRepo;
import myplan.MyPlanRepoImpl;
import app.repository.ordertracking.OrderTrackingRepo;
import app.repository.ordertracking.OrderTrackingRepoImpl;
import calvotec.CalvoTecRepo;
import calvotec.CalvoTecRepoImpl;
import payment.PaymentRepo;
import payment.PaymentRepoImpl;
import plan.PlanRepo;
import plan.PlanRepoImpl;
import referral.repo.ReferralRepoImpl;
import referral.repo.ReferralRepository;
import u3.NewRegistrationRepo;
import u3.NewRegistrationRepoImpl;
import app.reward.RewardHistoryRepoImpl;
import app.reward.RewardRepository;
import securepackage.SecurePackageRepository;
import securepackage.SecurePackageRepositoryImpl;
import app.security.OtpRepository;
import app.security.SecurityRepoImpl;
import supportticket.SupportTicketRepoImpl;
import supportticket.SupportTicketRepository;
import app.tooltip.ToolTipRepo;
import app.tooltip.ToolTipRepoImpl;
import ud.l_2;
import app.usage.repo.UsageGraphRepoImpl;
import app.usage.repo.UsageRepository;
import vd.k_2;
import vd.w_2;
import wifi.WifiDetailsRepoImpl;
import app.wifi.WifiDetailsRepository;

/**
 * Supplies the repository factories and, through invoke, registers one definition per repository
 * interface into the module it is given. DataModule builds appModule from INSTANCE, so this
 * object's defineModule is what fills that module.
 */
public final class ModuleDefinitions extends k_2 implements l_2 {
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    public ModuleDefinitions() {
        super(1);
    }

    // Factories used by the single definitions registered in defineModule.
    public static final UsageRepository provideService01(VianetCustomerApi api, Context context) {
        return createUsageRepository(api, context);
    }

    /**
     * Called by ServiceDefinition18; passes straight through to createSecurePackageRepository.
     */
    public static final SecurePackageRepository provideService02(VianetCustomerApi api, Context context) {
        return createSecurePackageRepository(api, context);
    }

    /**
     * Called by ServiceDefinition27. The implementation comes from the wifi package, while the
     * interface lives in app.wifi.
     */
    public static final WifiDetailsRepository provideService03(VianetCustomerApi api, Context context) {
        return createWifiDetailsRepository(api, context);
    }

    /**
     * Called by ServiceDefinition20 for CouponRepo.
     */
    public static final CouponRepo provideService04(VianetCustomerApi api, Context context) {
        return createCouponRepo(api, context);
    }

    /**
     * The accounts, login, OTP login and main repositories take a LoginDao as their third
     * argument. Their definitions must resolve it before calling.
     */
    public static final AccountsRepo createAccountsRepo(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // Every create method constructs a new instance per call, and nothing in this class caches
        // it.
        return new AccountsRepoImpl(api, context, loginDao);
    }

    /**
     * Consumers asking for RewardBillingApi receive a BillingRepoImpl.
     */
    public static final RewardBillingApi createRewardBillingApi(VianetCustomerApi api, Context context) {
        return new BillingRepoImpl(api, context);
    }

    /**
     * ConnectionRepository is backed by CheckConnectionRepoImpl.
     */
    public static final ConnectionRepository createConnectionRepository(VianetCustomerApi api, Context context) {
        return new CheckConnectionRepoImpl(api, context);
    }

    /**
     * This is the only factory taking both DAOs. The order is API, Context, DashboardDao,
     * LoginDao, which is the order ServiceDefinition12 resolves them in.
     */
    public static final CommonRepository createCommonRepository(VianetCustomerApi api, Context context, DashboardDao dashboardDao, LoginDao loginDao) {
        return new CommonDatabaseRepositoryImpl(api, context, dashboardDao, loginDao);
    }

    public static final PriroZoRepo createPriroZoRepo(VianetCustomerApi api, Context context) {
        return new PriroZoRepoImpl(api, context);
    }

    /**
     * The DAO comes before the Context here, unlike every other factory. Because the types differ,
     * a swapped call fails to compile.
     */
    public static final DashboardRepo createDashboardRepo(VianetCustomerApi api, DashboardDao dashboardDao, Context context) {
        return new DashboardRepoImpl(api, dashboardDao, context);
    }

    public static final FeedbackRepository createFeedbackRepository(VianetCustomerApi api, Context context) {
        return new FeedbackRepoImpl(api, context);
    }

    public static final IptvServiceRepo createIptvServiceRepo(VianetCustomerApi api, Context context) {
        return new IptvServiceRepoImpl(api, context);
    }

    public static final KycRepo createKycRepo(VianetCustomerApi api, Context context) {
        return new KycRepoImpl(api, context);
    }

    public static final LoginRepository createLoginRepository(VianetCustomerApi api, Context context, LoginDao loginDao) {
        return new LoginRepositoryImpl(api, context, loginDao);
    }

    /**
     * LoginOtpRepository is implemented by LoginVerifyRepositoryImpl, not by a class named after
     * the interface.
     */
    public static final LoginOtpRepository createLoginOtpRepository(VianetCustomerApi api, Context context, LoginDao loginDao) {
        return new LoginVerifyRepositoryImpl(api, context, loginDao);
    }

    public static final MainRepo createMainRepo(VianetCustomerApi api, Context context, LoginDao loginDao) {
        return new MainRepoImpl(api, context, loginDao);
    }

    public static final NewRegistrationRepo createNewRegistrationRepo(VianetCustomerApi api, Context context) {
        return new NewRegistrationRepoImpl(api, context);
    }

    public static final PlanRepo createPlanRepo(VianetCustomerApi api, Context context) {
        return new PlanRepoImpl(api, context);
    }

    public static final OrderTrackingRepo createOrderTrackingRepo(VianetCustomerApi api, Context context) {
        return new OrderTrackingRepoImpl(api, context);
    }

    public static final CalvoTecRepo createCalvoTecRepo(VianetCustomerApi api, Context context) {
        return new CalvoTecRepoImpl(api, context);
    }

    public static final MyPlanRepo createMyPlanRepo(VianetCustomerApi api, Context context) {
        return new MyPlanRepoImpl(api, context);
    }

    public static final ReferralRepository createReferralRepository(VianetCustomerApi api, Context context) {
        return new ReferralRepoImpl(api, context);
    }

    /**
     * RewardRepository is implemented by RewardHistoryRepoImpl.
     */
    public static final RewardRepository createRewardRepository(VianetCustomerApi api, Context context) {
        return new RewardHistoryRepoImpl(api, context);
    }

    /**
     * OtpRepository is implemented by SecurityRepoImpl.
     */
    public static final OtpRepository createOtpRepository(VianetCustomerApi api, Context context) {
        return new SecurityRepoImpl(api, context);
    }

    public static final PaymentRepo createPaymentRepo(VianetCustomerApi api, Context context) {
        return new PaymentRepoImpl(api, context);
    }

    public static final SupportTicketRepository createSupportTicketRepository(VianetCustomerApi api, Context context) {
        return new SupportTicketRepoImpl(api, context);
    }

    /**
     * Called by ServiceDefinition10 after both the API and LoginDao lookups return non-null.
     */
    public static final AccountsRepo provideService05(VianetCustomerApi api, Context context, LoginDao loginDao) {
        return createAccountsRepo(api, context, loginDao);
    }

    public static final ToolTipRepo createToolTipRepo(VianetCustomerApi api, Context context) {
        return new ToolTipRepoImpl(api, context);
    }

    /**
     * Called by ServiceDefinition02.
     */
    public static final RewardBillingApi provideService06(VianetCustomerApi api, Context context) {
        return createRewardBillingApi(api, context);
    }

    /**
     * UsageRepository is implemented by UsageGraphRepoImpl.
     */
    public static final UsageRepository createUsageRepository(VianetCustomerApi api, Context context) {
        return new UsageGraphRepoImpl(api, context);
    }

    /**
     * Called by ServiceDefinition19.
     */
    public static final ConnectionRepository provideService07(VianetCustomerApi api, Context context) {
        return createConnectionRepository(api, context);
    }

    public static final SecurePackageRepository createSecurePackageRepository(VianetCustomerApi api, Context context) {
        return new SecurePackageRepositoryImpl(api, context);
    }

    public static final WifiDetailsRepository createWifiDetailsRepository(VianetCustomerApi api, Context context) {
        return new WifiDetailsRepoImpl(api, context);
    }

    /**
     * Called by ServiceDefinition12 once all three of its lookups are non-null.
     */
    public static final CommonRepository provideService08(VianetCustomerApi api, Context context, DashboardDao dashboardDao, LoginDao loginDao) {
        return createCommonRepository(api, context, dashboardDao, loginDao);
    }

    /**
     * Every CouponRepo built by this module is a WorldCupCouponRepoImpl.
     */
    public static final CouponRepo createCouponRepo(VianetCustomerApi api, Context context) {
        return new WorldCupCouponRepoImpl(api, context);
    }

    /**
     * Called by ServiceDefinition04.
     */
    public static final PriroZoRepo provideService09(VianetCustomerApi api, Context context) {
        return createPriroZoRepo(api, context);
    }

    /**
     * Called by ServiceDefinition25; keeps the DAO-before-Context order of createDashboardRepo.
     */
    public static final DashboardRepo provideService10(VianetCustomerApi api, DashboardDao dashboardDao, Context context) {
        return createDashboardRepo(api, dashboardDao, context);
    }

    /**
     * Called by ServiceDefinition03.
     */
    public static final FeedbackRepository provideService11(VianetCustomerApi api, Context context) {
        return createFeedbackRepository(api, context);
    }

    /**
     * Called by ServiceDefinition07.
     */
    public static final IptvServiceRepo provideService12(VianetCustomerApi api, Context context) {
        return createIptvServiceRepo(api, context);
    }

    /**
     * Called by ServiceDefinition08.
     */
    public static final KycRepo provideService13(VianetCustomerApi api, Context context) {
        return createKycRepo(api, context);
    }

    /**
     * Called by ServiceDefinition21 with a non-null LoginDao.
     */
    public static final LoginRepository provideService14(VianetCustomerApi api, Context context, LoginDao loginDao) {
        return createLoginRepository(api, context, loginDao);
    }

    /**
     * Called by ServiceDefinition24 with a non-null LoginDao.
     */
    public static final LoginOtpRepository provideService15(VianetCustomerApi api, Context context, LoginDao loginDao) {
        return createLoginOtpRepository(api, context, loginDao);
    }

    /**
     * Called by ServiceDefinition23 with a non-null LoginDao.
     */
    public static final MainRepo provideService16(VianetCustomerApi api, Context context, LoginDao loginDao) {
        return createMainRepo(api, context, loginDao);
    }

    /**
     * Called by ServiceDefinition22.
     */
    public static final NewRegistrationRepo provideService17(VianetCustomerApi api, Context context) {
        return createNewRegistrationRepo(api, context);
    }

    /**
     * Called by ServiceDefinition01.
     */
    public static final PlanRepo provideService18(VianetCustomerApi api, Context context) {
        return createPlanRepo(api, context);
    }

    /**
     * Called by ServiceDefinition17.
     */
    public static final OrderTrackingRepo provideService19(VianetCustomerApi api, Context context) {
        return createOrderTrackingRepo(api, context);
    }

    /**
     * Called by ServiceDefinition14.
     */
    public static final CalvoTecRepo provideService20(VianetCustomerApi api, Context context) {
        return createCalvoTecRepo(api, context);
    }

    /**
     * Called by ServiceDefinition16.
     */
    public static final MyPlanRepo provideService21(VianetCustomerApi api, Context context) {
        return createMyPlanRepo(api, context);
    }

    /**
     * Called by ServiceDefinition26.
     */
    public static final ReferralRepository provideService22(VianetCustomerApi api, Context context) {
        return createReferralRepository(api, context);
    }

    /**
     * Called by ServiceDefinition09.
     */
    public static final RewardRepository provideService23(VianetCustomerApi api, Context context) {
        return createRewardRepository(api, context);
    }

    /**
     * Called by ServiceDefinition11.
     */
    public static final OtpRepository provideService24(VianetCustomerApi api, Context context) {
        return createOtpRepository(api, context);
    }

    /**
     * Called by ServiceDefinition05.
     */
    public static final PaymentRepo provideService25(VianetCustomerApi api, Context context) {
        return createPaymentRepo(api, context);
    }

    /**
     * Called by ServiceDefinition06.
     */
    public static final SupportTicketRepository provideService26(VianetCustomerApi api, Context context) {
        return createSupportTicketRepository(api, context);
    }

    /**
     * Called by ServiceDefinition15.
     */
    public static final ToolTipRepo provideService27(VianetCustomerApi api, Context context) {
        return createToolTipRepo(api, context);
    }

    /**
     * Registers 27 definitions, each pairing one repository interface with its ServiceDefinition
     * singleton and the shared kind. A repository with no block here is not provided by this
     * module, even if its factory exists above.
     */
    public final void defineModule(zf.a_2 module) {
        // Blocks run in the order 12, 21 to 27, 02, 01, 03 to 11, 13 to 20. The numbers say
        // nothing about the interface, so keep each ServiceDefinition next to the class it builds.
        ServiceDefinition12 serviceDefinition12 = ServiceDefinition12.INSTANCE;
        vf.c_2 rootScope = vf.c_2.a;
        // This one value is shared by all 27 blocks, so changing it here changes every definition.
        vf.d_2 kind = vf.d_2.Single;
        // The ServiceDefinition lookups pass w_2.a of the requested class, so the class given here
        // must be the interface type, not the Impl.
        vf.b_2 beanDefinition = new vf.b_2<>(null, w_2.a(CommonRepository.class));
        beanDefinition.k(serviceDefinition12);
        beanDefinition.l(kind);
        module.a(beanDefinition, new vf.e_2(false, false));
        ServiceDefinition21 serviceDefinition21 = ServiceDefinition21.INSTANCE;
        vf.b_2 beanDefinition2 = new vf.b_2<>(null, w_2.a(LoginRepository.class));
        beanDefinition2.k(serviceDefinition21);
        beanDefinition2.l(kind);
        module.a(beanDefinition2, new vf.e_2(false, false));
        ServiceDefinition22 serviceDefinition22 = ServiceDefinition22.INSTANCE;
        vf.b_2 beanDefinition3 = new vf.b_2<>(null, w_2.a(NewRegistrationRepo.class));
        beanDefinition3.k(serviceDefinition22);
        beanDefinition3.l(kind);
        module.a(beanDefinition3, new vf.e_2(false, false));
        ServiceDefinition23 serviceDefinition23 = ServiceDefinition23.INSTANCE;
        vf.b_2 beanDefinition4 = new vf.b_2<>(null, w_2.a(MainRepo.class));
        beanDefinition4.k(serviceDefinition23);
        beanDefinition4.l(kind);
        module.a(beanDefinition4, new vf.e_2(false, false));
        ServiceDefinition24 serviceDefinition24 = ServiceDefinition24.INSTANCE;
        vf.b_2 beanDefinition5 = new vf.b_2<>(null, w_2.a(LoginOtpRepository.class));
        beanDefinition5.k(serviceDefinition24);
        beanDefinition5.l(kind);
        module.a(beanDefinition5, new vf.e_2(false, false));
        ServiceDefinition25 serviceDefinition25 = ServiceDefinition25.INSTANCE;
        vf.b_2 beanDefinition6 = new vf.b_2<>(null, w_2.a(DashboardRepo.class));
        beanDefinition6.k(serviceDefinition25);
        beanDefinition6.l(kind);
        module.a(beanDefinition6, new vf.e_2(false, false));
        ServiceDefinition26 serviceDefinition26 = ServiceDefinition26.INSTANCE;
        vf.b_2 beanDefinition7 = new vf.b_2<>(null, w_2.a(ReferralRepository.class));
        beanDefinition7.k(serviceDefinition26);
        beanDefinition7.l(kind);
        module.a(beanDefinition7, new vf.e_2(false, false));
        ServiceDefinition27 serviceDefinition27 = ServiceDefinition27.INSTANCE;
        vf.b_2 beanDefinition8 = new vf.b_2<>(null, w_2.a(WifiDetailsRepository.class));
        beanDefinition8.k(serviceDefinition27);
        beanDefinition8.l(kind);
        module.a(beanDefinition8, new vf.e_2(false, false));
        ServiceDefinition02 serviceDefinition02 = ServiceDefinition02.INSTANCE;
        vf.b_2 beanDefinition9 = new vf.b_2<>(null, w_2.a(RewardBillingApi.class));
        beanDefinition9.k(serviceDefinition02);
        beanDefinition9.l(kind);
        module.a(beanDefinition9, new vf.e_2(false, false));
        ServiceDefinition01 serviceDefinition01 = ServiceDefinition01.INSTANCE;
        vf.b_2 beanDefinition10 = new vf.b_2<>(null, w_2.a(PlanRepo.class));
        beanDefinition10.k(serviceDefinition01);
        beanDefinition10.l(kind);
        module.a(beanDefinition10, new vf.e_2(false, false));
        ServiceDefinition03 serviceDefinition03 = ServiceDefinition03.INSTANCE;
        vf.b_2 beanDefinition11 = new vf.b_2<>(null, w_2.a(FeedbackRepository.class));
        beanDefinition11.k(serviceDefinition03);
        beanDefinition11.l(kind);
        module.a(beanDefinition11, new vf.e_2(false, false));
        ServiceDefinition04 serviceDefinition04 = ServiceDefinition04.INSTANCE;
        vf.b_2 beanDefinition12 = new vf.b_2<>(null, w_2.a(PriroZoRepo.class));
        beanDefinition12.k(serviceDefinition04);
        beanDefinition12.l(kind);
        module.a(beanDefinition12, new vf.e_2(false, false));
        ServiceDefinition05 serviceDefinition05 = ServiceDefinition05.INSTANCE;
        vf.b_2 beanDefinition13 = new vf.b_2<>(null, w_2.a(PaymentRepo.class));
        beanDefinition13.k(serviceDefinition05);
        beanDefinition13.l(kind);
        module.a(beanDefinition13, new vf.e_2(false, false));
        ServiceDefinition06 serviceDefinition06 = ServiceDefinition06.INSTANCE;
        vf.b_2 beanDefinition14 = new vf.b_2<>(null, w_2.a(SupportTicketRepository.class));
        beanDefinition14.k(serviceDefinition06);
        beanDefinition14.l(kind);
        module.a(beanDefinition14, new vf.e_2(false, false));
        ServiceDefinition07 serviceDefinition07 = ServiceDefinition07.INSTANCE;
        vf.b_2 beanDefinition15 = new vf.b_2<>(null, w_2.a(IptvServiceRepo.class));
        beanDefinition15.k(serviceDefinition07);
        beanDefinition15.l(kind);
        module.a(beanDefinition15, new vf.e_2(false, false));
        ServiceDefinition08 serviceDefinition08 = ServiceDefinition08.INSTANCE;
        vf.b_2 beanDefinition16 = new vf.b_2<>(null, w_2.a(KycRepo.class));
        beanDefinition16.k(serviceDefinition08);
        beanDefinition16.l(kind);
        module.a(beanDefinition16, new vf.e_2(false, false));
        ServiceDefinition09 serviceDefinition09 = ServiceDefinition09.INSTANCE;
        vf.b_2 beanDefinition17 = new vf.b_2<>(null, w_2.a(RewardRepository.class));
        beanDefinition17.k(serviceDefinition09);
        beanDefinition17.l(kind);
        module.a(beanDefinition17, new vf.e_2(false, false));
        ServiceDefinition10 serviceDefinition10 = ServiceDefinition10.INSTANCE;
        vf.b_2 beanDefinition18 = new vf.b_2<>(null, w_2.a(AccountsRepo.class));
        beanDefinition18.k(serviceDefinition10);
        beanDefinition18.l(kind);
        module.a(beanDefinition18, new vf.e_2(false, false));
        ServiceDefinition11 serviceDefinition11 = ServiceDefinition11.INSTANCE;
        vf.b_2 beanDefinition19 = new vf.b_2<>(null, w_2.a(OtpRepository.class));
        beanDefinition19.k(serviceDefinition11);
        beanDefinition19.l(kind);
        module.a(beanDefinition19, new vf.e_2(false, false));
        ServiceDefinition13 serviceDefinition13 = ServiceDefinition13.INSTANCE;
        vf.b_2 beanDefinition20 = new vf.b_2<>(null, w_2.a(UsageRepository.class));
        beanDefinition20.k(serviceDefinition13);
        beanDefinition20.l(kind);
        module.a(beanDefinition20, new vf.e_2(false, false));
        ServiceDefinition14 serviceDefinition14 = ServiceDefinition14.INSTANCE;
        vf.b_2 beanDefinition21 = new vf.b_2<>(null, w_2.a(CalvoTecRepo.class));
        beanDefinition21.k(serviceDefinition14);
        beanDefinition21.l(kind);
        module.a(beanDefinition21, new vf.e_2(false, false));
        ServiceDefinition15 serviceDefinition15 = ServiceDefinition15.INSTANCE;
        vf.b_2 beanDefinition22 = new vf.b_2<>(null, w_2.a(ToolTipRepo.class));
        beanDefinition22.k(serviceDefinition15);
        beanDefinition22.l(kind);
        module.a(beanDefinition22, new vf.e_2(false, false));
        ServiceDefinition16 serviceDefinition16 = ServiceDefinition16.INSTANCE;
        vf.b_2 beanDefinition23 = new vf.b_2<>(null, w_2.a(MyPlanRepo.class));
        beanDefinition23.k(serviceDefinition16);
        beanDefinition23.l(kind);
        module.a(beanDefinition23, new vf.e_2(false, false));
        ServiceDefinition17 serviceDefinition17 = ServiceDefinition17.INSTANCE;
        vf.b_2 beanDefinition24 = new vf.b_2<>(null, w_2.a(OrderTrackingRepo.class));
        beanDefinition24.k(serviceDefinition17);
        beanDefinition24.l(kind);
        module.a(beanDefinition24, new vf.e_2(false, false));
        ServiceDefinition18 serviceDefinition18 = ServiceDefinition18.INSTANCE;
        vf.b_2 beanDefinition25 = new vf.b_2<>(null, w_2.a(SecurePackageRepository.class));
        beanDefinition25.k(serviceDefinition18);
        beanDefinition25.l(kind);
        module.a(beanDefinition25, new vf.e_2(false, false));
        ServiceDefinition19 serviceDefinition19 = ServiceDefinition19.INSTANCE;
        vf.b_2 beanDefinition26 = new vf.b_2<>(null, w_2.a(ConnectionRepository.class));
        beanDefinition26.k(serviceDefinition19);
        beanDefinition26.l(kind);
        module.a(beanDefinition26, new vf.e_2(false, false));
        ServiceDefinition20 serviceDefinition20 = ServiceDefinition20.INSTANCE;
        vf.b_2 beanDefinition27 = new vf.b_2<>(null, w_2.a(CouponRepo.class));
        beanDefinition27.k(serviceDefinition20);
        beanDefinition27.l(kind);
        module.a(beanDefinition27, new vf.e_2(false, false));
    }

    /**
     * The argument must be a zf.a_2, or the cast throws ClassCastException. t_2.a is returned only
     * after every block in defineModule has run.
     */
    @Override
    public Object invoke(Object obj) {
        defineModule((zf.a_2) obj);
        return t_2.a;
    }
}
