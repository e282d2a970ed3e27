/*
 * Declares every repository binding of the app's Koin module. Koin's module builder calls invoke
 * with the Module being filled, and defineModule adds 27 single definitions to it. Each definition
 * is keyed by a repository interface and backed by a ServiceDefinition lambda. When a type is
 * first resolved, its lambda pulls VianetCustomerApi, the Android Context and any DAO from the
 * scope and calls a provideService method here, which forwards unchanged to a create method that
 * constructs the implementation. Only the create methods name implementation classes, so changing
 * which class backs an interface means editing one create method. The ServiceDefinition and
 * provideService numbers do not line up; ServiceDefinition13, for example, calls provideService01.
 */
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
import kotlin.Unit;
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
import app.repository.paymenthistory.PaymentHistoryRepository;
import app.repository.paymenthistory.PaymentHistoryRepoImpl;
import app.repository.ordertracking.OrderTrackingRepo;
import app.repository.ordertracking.OrderTrackingRepoImpl;
import calvotec.CalvoTecRepo;
import calvotec.CalvoTecRepoImpl;
import app.repository.support.SupportRepository;
import app.repository.support.SupportRepoImpl;
import app.repository.notification.NotificationRepository;
import app.repository.notification.NotificationRepoImpl;
import referral.repo.ReferralRepoImpl;
import referral.repo.ReferralRepository;
import u3.NewRegistrationRepo;
import u3.NewRegistrationRepoImpl;
import app.reward.RewardHistoryRepoImpl;
import app.reward.RewardRepository;
import app.payment.viasecure.ViaSecurePackageRepository;
import app.payment.viasecure.ViaSecurePackageRepositoryImpl;
import app.security.OtpRepository;
import app.security.SecurityRepoImpl;
import supportticket.SupportTicketRepoImpl;
import supportticket.SupportTicketRepository;
import app.tooltip.ToolTipRepo;
import app.tooltip.ToolTipRepoImpl;
import kotlin.jvm.functions.Function1;
import app.usage.repo.UsageGraphRepoImpl;
import app.usage.repo.UsageRepository;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.wifi.WifiDetailsRepositoryImpl;
import app.wifi.WifiDetailsRepository;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Stateless. DataModule passes INSTANCE to Koin's module builder, and the Lambda arity of 1 set in
 * the constructor matches invoke's single Module argument.
 */
public final class ModuleDefinitions extends Lambda implements Function1 {
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    public ModuleDefinitions() {
        super(1);
    }

    // Factories used by the single definitions registered in defineModule.
    public static final UsageRepository provideService01(VianetCustomerApi api, Context context) {
        // Reached from ServiceDefinition13 for UsageRepository; forwards to createUsageRepository,
        // where the implementation is chosen.
        return createUsageRepository(api, context);
    }

    public static final ViaSecurePackageRepository provideService02(VianetCustomerApi api, Context context) {
        // Reached from ServiceDefinition18 for ViaSecurePackageRepository; the api arrives already
        // null-checked by that lambda.
        return createSecurePackageRepository(api, context);
    }

    /**
     * Called by ServiceDefinition27. The implementation and the interface both live in app.wifi.
     */
    public static final WifiDetailsRepository provideService03(VianetCustomerApi api, Context context) {
        // Passes both arguments through unchanged; createWifiDetailsRepository does the
        // construction.
        return createWifiDetailsRepository(api, context);
    }

    public static final CouponRepo provideService04(VianetCustomerApi api, Context context) {
        // Reached from ServiceDefinition20 for CouponRepo; forwards to createCouponRepo.
        return createCouponRepo(api, context);
    }

    public static final AccountsRepo createAccountsRepo(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // Takes a LoginDao in addition to api and Context; ServiceDefinition10 supplies it through
        // provideService05 after a null check.
        return new AccountsRepoImpl(api, context, loginDao);
    }

    public static final RewardBillingApi createRewardBillingApi(VianetCustomerApi api, Context context) {
        // The RewardBillingApi binding is backed by BillingRepoImpl, whose name differs from the
        // interface's; reached via provideService06.
        return new BillingRepoImpl(api, context);
    }

    public static final ConnectionRepository createConnectionRepository(VianetCustomerApi api, Context context) {
        // ConnectionRepository is backed by CheckConnectionRepoImpl; reached via provideService07
        // from ServiceDefinition19.
        return new CheckConnectionRepoImpl(api, context);
    }

    public static final CommonRepository createCommonRepository(VianetCustomerApi api, Context context, DashboardDao dashboardDao, LoginDao loginDao) {
        // Takes both DAOs; the argument order api, context, dashboardDao, loginDao matches the
        // order ServiceDefinition12 resolves them.
        return new CommonDatabaseRepositoryImpl(api, context, dashboardDao, loginDao);
    }

    public static final PriroZoRepo createPriroZoRepo(VianetCustomerApi api, Context context) {
        // Reached via provideService09 from ServiceDefinition04.
        return new PriroZoRepoImpl(api, context);
    }

    public static final DashboardRepo createDashboardRepo(VianetCustomerApi api, DashboardDao dashboardDao, Context context) {
        // Argument order differs from the other factories: the DashboardDao comes before the
        // Context, as ServiceDefinition25 passes them through provideService10.
        return new DashboardRepoImpl(api, dashboardDao, context);
    }

    public static final FeedbackRepository createFeedbackRepository(VianetCustomerApi api, Context context) {
        // Reached via provideService11 from ServiceDefinition03.
        return new FeedbackRepoImpl(api, context);
    }

    public static final IptvServiceRepo createIptvServiceRepo(VianetCustomerApi api, Context context) {
        // Reached via provideService12 from ServiceDefinition07.
        return new IptvServiceRepoImpl(api, context);
    }

    public static final KycRepo createKycRepo(VianetCustomerApi api, Context context) {
        // Reached via provideService13 from ServiceDefinition08.
        return new KycRepoImpl(api, context);
    }

    public static final LoginRepository createLoginRepository(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // Shares its signature with createLoginOtpRepository and createMainRepo; reached via
        // provideService14 from ServiceDefinition21.
        return new LoginRepositoryImpl(api, context, loginDao);
    }

    public static final LoginOtpRepository createLoginOtpRepository(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // LoginOtpRepository is backed by LoginVerifyRepositoryImpl; reached via provideService15
        // from ServiceDefinition24.
        return new LoginVerifyRepositoryImpl(api, context, loginDao);
    }

    public static final MainRepo createMainRepo(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // Reached via provideService16 from ServiceDefinition23, which resolves the LoginDao from
        // the scope.
        return new MainRepoImpl(api, context, loginDao);
    }

    public static final NewRegistrationRepo createNewRegistrationRepo(VianetCustomerApi api, Context context) {
        // Reached via provideService17 from ServiceDefinition22.
        return new NewRegistrationRepoImpl(api, context);
    }

    public static final NotificationRepository createNotificationRepository(VianetCustomerApi api, Context context) {
        // Reached via provideService18 from ServiceDefinition01.
        return new NotificationRepoImpl(api, context);
    }

    public static final OrderTrackingRepo createOrderTrackingRepo(VianetCustomerApi api, Context context) {
        // Reached via provideService19 from ServiceDefinition17.
        return new OrderTrackingRepoImpl(api, context);
    }

    public static final CalvoTecRepo createCalvoTecRepo(VianetCustomerApi api, Context context) {
        // Reached via provideService20 from ServiceDefinition14.
        return new CalvoTecRepoImpl(api, context);
    }

    public static final PaymentHistoryRepository createPaymentHistoryRepository(VianetCustomerApi api, Context context) {
        // Reached via provideService21 from ServiceDefinition16.
        return new PaymentHistoryRepoImpl(api, context);
    }

    public static final ReferralRepository createReferralRepository(VianetCustomerApi api, Context context) {
        // Reached via provideService22 from ServiceDefinition26.
        return new ReferralRepoImpl(api, context);
    }

    public static final RewardRepository createRewardRepository(VianetCustomerApi api, Context context) {
        // RewardRepository is backed by RewardHistoryRepoImpl; reached via provideService23 from
        // ServiceDefinition09.
        return new RewardHistoryRepoImpl(api, context);
    }

    public static final OtpRepository createOtpRepository(VianetCustomerApi api, Context context) {
        // OtpRepository is backed by SecurityRepoImpl; reached via provideService24 from
        // ServiceDefinition11.
        return new SecurityRepoImpl(api, context);
    }

    public static final SupportRepository createSupportRepository(VianetCustomerApi api, Context context) {
        // Reached via provideService25 from ServiceDefinition05.
        return new SupportRepoImpl(api, context);
    }

    public static final SupportTicketRepository createSupportTicketRepository(VianetCustomerApi api, Context context) {
        // Reached via provideService26 from ServiceDefinition06.
        return new SupportTicketRepoImpl(api, context);
    }

    public static final AccountsRepo provideService05(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // Called by ServiceDefinition10 with a LoginDao it has already null-checked.
        return createAccountsRepo(api, context, loginDao);
    }

    public static final ToolTipRepo createToolTipRepo(VianetCustomerApi api, Context context) {
        // Reached via provideService27 from ServiceDefinition15.
        return new ToolTipRepoImpl(api, context);
    }

    public static final RewardBillingApi provideService06(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition02; the returned object is registered under RewardBillingApi.
        return createRewardBillingApi(api, context);
    }

    public static final UsageRepository createUsageRepository(VianetCustomerApi api, Context context) {
        // UsageRepository is backed by UsageGraphRepoImpl; reached via provideService01.
        return new UsageGraphRepoImpl(api, context);
    }

    public static final ConnectionRepository provideService07(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition19.
        return createConnectionRepository(api, context);
    }

    public static final ViaSecurePackageRepository createSecurePackageRepository(VianetCustomerApi api, Context context) {
        // Reached via provideService02 from ServiceDefinition18.
        return new ViaSecurePackageRepositoryImpl(api, context);
    }

    public static final WifiDetailsRepository createWifiDetailsRepository(VianetCustomerApi api, Context context) {
        // Builds WifiDetailsRepositoryImpl from the api and Context passed down from
        // ServiceDefinition27.
        return new WifiDetailsRepositoryImpl(api, context);
    }

    public static final CommonRepository provideService08(VianetCustomerApi api, Context context, DashboardDao dashboardDao, LoginDao loginDao) {
        // Called by ServiceDefinition12 after api, DashboardDao and LoginDao have each passed a
        // null check.
        return createCommonRepository(api, context, dashboardDao, loginDao);
    }

    public static final CouponRepo createCouponRepo(VianetCustomerApi api, Context context) {
        // CouponRepo is backed by WorldCupCouponRepoImpl; reached via provideService04 from
        // ServiceDefinition20.
        return new WorldCupCouponRepoImpl(api, context);
    }

    public static final PriroZoRepo provideService09(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition04.
        return createPriroZoRepo(api, context);
    }

    public static final DashboardRepo provideService10(VianetCustomerApi api, DashboardDao dashboardDao, Context context) {
        // Called by ServiceDefinition25; keeps the DAO-before-Context order of
        // createDashboardRepo.
        return createDashboardRepo(api, dashboardDao, context);
    }

    public static final FeedbackRepository provideService11(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition03.
        return createFeedbackRepository(api, context);
    }

    public static final IptvServiceRepo provideService12(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition07.
        return createIptvServiceRepo(api, context);
    }

    public static final KycRepo provideService13(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition08.
        return createKycRepo(api, context);
    }

    public static final LoginRepository provideService14(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // Called by ServiceDefinition21 with the LoginDao it resolved.
        return createLoginRepository(api, context, loginDao);
    }

    public static final LoginOtpRepository provideService15(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // Called by ServiceDefinition24 with the LoginDao it resolved.
        return createLoginOtpRepository(api, context, loginDao);
    }

    public static final MainRepo provideService16(VianetCustomerApi api, Context context, LoginDao loginDao) {
        // Called by ServiceDefinition23 with the LoginDao it resolved.
        return createMainRepo(api, context, loginDao);
    }

    public static final NewRegistrationRepo provideService17(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition22.
        return createNewRegistrationRepo(api, context);
    }

    public static final NotificationRepository provideService18(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition01.
        return createNotificationRepository(api, context);
    }

    public static final OrderTrackingRepo provideService19(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition17.
        return createOrderTrackingRepo(api, context);
    }

    public static final CalvoTecRepo provideService20(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition14.
        return createCalvoTecRepo(api, context);
    }

    public static final PaymentHistoryRepository provideService21(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition16.
        return createPaymentHistoryRepository(api, context);
    }

    public static final ReferralRepository provideService22(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition26.
        return createReferralRepository(api, context);
    }

    public static final RewardRepository provideService23(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition09.
        return createRewardRepository(api, context);
    }

    public static final OtpRepository provideService24(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition11.
        return createOtpRepository(api, context);
    }

    public static final SupportRepository provideService25(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition05.
        return createSupportRepository(api, context);
    }

    public static final SupportTicketRepository provideService26(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition06.
        return createSupportTicketRepository(api, context);
    }

    public static final ToolTipRepo provideService27(VianetCustomerApi api, Context context) {
        // Called by ServiceDefinition15.
        return createToolTipRepo(api, context);
    }

    public final void defineModule(Module module) {
        // Only definitions are declared here, and no repository is constructed until Koin first
        // resolves its interface, so registration order does not decide construction order.
        // CommonRepository, registered first, is the one binding whose lambda needs both DAOs.
        ServiceDefinition12 serviceDefinition12 = ServiceDefinition12.INSTANCE;
        DefinitionFactory rootScope = DefinitionFactory.INSTANCE;
        // With Kind.Single, Koin builds each repository once on first request and hands that
        // instance to later callers. This one local is applied to all 27 definitions.
        Kind kind = Kind.Single;
        // The ServiceDefinition lookups pass Reflection.getOrCreateKotlinClass of the requested class, so the class given here
        // must be the interface type, not the Impl.
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CommonRepository.class));
        // The two null constructor arguments give the definition no qualifier and no named scope,
        // so callers resolve it by interface type alone. The lambda set here is what Koin runs to
        // build it.
        beanDefinition.setDefinition(serviceDefinition12);
        beanDefinition.setKind(kind);
        // Options(false, false) neither creates the instance at start nor marks the definition as
        // an override, and every block below uses the same pair. Each interface is registered
        // once, because Koin treats a second definition for the same type as an error unless
        // override is set.
        module.declareDefinition(beanDefinition, new Options(false, false));
        // LoginRepository needs VianetCustomerApi, the Context and a LoginDao, built through
        // provideService14.
        ServiceDefinition21 serviceDefinition21 = ServiceDefinition21.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginRepository.class));
        beanDefinition2.setDefinition(serviceDefinition21);
        beanDefinition2.setKind(kind);
        module.declareDefinition(beanDefinition2, new Options(false, false));
        // NewRegistrationRepo needs only the API and Context; built through provideService17.
        ServiceDefinition22 serviceDefinition22 = ServiceDefinition22.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NewRegistrationRepo.class));
        beanDefinition3.setDefinition(serviceDefinition22);
        beanDefinition3.setKind(kind);
        module.declareDefinition(beanDefinition3, new Options(false, false));
        // MainRepo also depends on LoginDao; built through provideService16.
        ServiceDefinition23 serviceDefinition23 = ServiceDefinition23.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainRepo.class));
        beanDefinition4.setDefinition(serviceDefinition23);
        beanDefinition4.setKind(kind);
        module.declareDefinition(beanDefinition4, new Options(false, false));
        // LoginOtpRepository also depends on LoginDao; built through provideService15.
        ServiceDefinition24 serviceDefinition24 = ServiceDefinition24.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginOtpRepository.class));
        beanDefinition5.setDefinition(serviceDefinition24);
        beanDefinition5.setKind(kind);
        module.declareDefinition(beanDefinition5, new Options(false, false));
        // DashboardRepo depends on DashboardDao rather than LoginDao; built through
        // provideService10.
        ServiceDefinition25 serviceDefinition25 = ServiceDefinition25.INSTANCE;
        BeanDefinition beanDefinition6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DashboardRepo.class));
        beanDefinition6.setDefinition(serviceDefinition25);
        beanDefinition6.setKind(kind);
        module.declareDefinition(beanDefinition6, new Options(false, false));
        // ReferralRepository: API and Context only, through provideService22.
        ServiceDefinition26 serviceDefinition26 = ServiceDefinition26.INSTANCE;
        BeanDefinition beanDefinition7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReferralRepository.class));
        beanDefinition7.setDefinition(serviceDefinition26);
        beanDefinition7.setKind(kind);
        module.declareDefinition(beanDefinition7, new Options(false, false));
        // WifiDetailsRepository: API and Context only, through provideService03.
        ServiceDefinition27 serviceDefinition27 = ServiceDefinition27.INSTANCE;
        BeanDefinition beanDefinition8 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WifiDetailsRepository.class));
        beanDefinition8.setDefinition(serviceDefinition27);
        beanDefinition8.setKind(kind);
        module.declareDefinition(beanDefinition8, new Options(false, false));
        // RewardBillingApi: API and Context only, through provideService06.
        ServiceDefinition02 serviceDefinition02 = ServiceDefinition02.INSTANCE;
        BeanDefinition beanDefinition9 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RewardBillingApi.class));
        beanDefinition9.setDefinition(serviceDefinition02);
        beanDefinition9.setKind(kind);
        module.declareDefinition(beanDefinition9, new Options(false, false));
        // NotificationRepository: API and Context, through provideService18.
        ServiceDefinition01 serviceDefinition01 = ServiceDefinition01.INSTANCE;
        BeanDefinition beanDefinition10 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationRepository.class));
        beanDefinition10.setDefinition(serviceDefinition01);
        beanDefinition10.setKind(kind);
        module.declareDefinition(beanDefinition10, new Options(false, false));
        // FeedbackRepository: API and Context, through provideService11.
        ServiceDefinition03 serviceDefinition03 = ServiceDefinition03.INSTANCE;
        BeanDefinition beanDefinition11 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FeedbackRepository.class));
        beanDefinition11.setDefinition(serviceDefinition03);
        beanDefinition11.setKind(kind);
        module.declareDefinition(beanDefinition11, new Options(false, false));
        // PriroZoRepo: API and Context, through provideService09.
        ServiceDefinition04 serviceDefinition04 = ServiceDefinition04.INSTANCE;
        BeanDefinition beanDefinition12 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PriroZoRepo.class));
        beanDefinition12.setDefinition(serviceDefinition04);
        beanDefinition12.setKind(kind);
        module.declareDefinition(beanDefinition12, new Options(false, false));
        // SupportRepository: API and Context, through provideService25.
        ServiceDefinition05 serviceDefinition05 = ServiceDefinition05.INSTANCE;
        BeanDefinition beanDefinition13 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SupportRepository.class));
        beanDefinition13.setDefinition(serviceDefinition05);
        beanDefinition13.setKind(kind);
        module.declareDefinition(beanDefinition13, new Options(false, false));
        // SupportTicketRepository: API and Context, through provideService26.
        ServiceDefinition06 serviceDefinition06 = ServiceDefinition06.INSTANCE;
        BeanDefinition beanDefinition14 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SupportTicketRepository.class));
        beanDefinition14.setDefinition(serviceDefinition06);
        beanDefinition14.setKind(kind);
        module.declareDefinition(beanDefinition14, new Options(false, false));
        // IptvServiceRepo: API and Context, through provideService12.
        ServiceDefinition07 serviceDefinition07 = ServiceDefinition07.INSTANCE;
        BeanDefinition beanDefinition15 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(IptvServiceRepo.class));
        beanDefinition15.setDefinition(serviceDefinition07);
        beanDefinition15.setKind(kind);
        module.declareDefinition(beanDefinition15, new Options(false, false));
        // KycRepo: API and Context, through provideService13.
        ServiceDefinition08 serviceDefinition08 = ServiceDefinition08.INSTANCE;
        BeanDefinition beanDefinition16 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(KycRepo.class));
        beanDefinition16.setDefinition(serviceDefinition08);
        beanDefinition16.setKind(kind);
        module.declareDefinition(beanDefinition16, new Options(false, false));
        // RewardRepository: API and Context, through provideService23.
        ServiceDefinition09 serviceDefinition09 = ServiceDefinition09.INSTANCE;
        BeanDefinition beanDefinition17 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RewardRepository.class));
        beanDefinition17.setDefinition(serviceDefinition09);
        beanDefinition17.setKind(kind);
        module.declareDefinition(beanDefinition17, new Options(false, false));
        // AccountsRepo also depends on LoginDao; built through provideService05.
        ServiceDefinition10 serviceDefinition10 = ServiceDefinition10.INSTANCE;
        BeanDefinition beanDefinition18 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AccountsRepo.class));
        beanDefinition18.setDefinition(serviceDefinition10);
        beanDefinition18.setKind(kind);
        module.declareDefinition(beanDefinition18, new Options(false, false));
        // OtpRepository: API and Context, through provideService24.
        ServiceDefinition11 serviceDefinition11 = ServiceDefinition11.INSTANCE;
        BeanDefinition beanDefinition19 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OtpRepository.class));
        beanDefinition19.setDefinition(serviceDefinition11);
        beanDefinition19.setKind(kind);
        module.declareDefinition(beanDefinition19, new Options(false, false));
        // UsageRepository: API and Context, through provideService01.
        ServiceDefinition13 serviceDefinition13 = ServiceDefinition13.INSTANCE;
        BeanDefinition beanDefinition20 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UsageRepository.class));
        beanDefinition20.setDefinition(serviceDefinition13);
        beanDefinition20.setKind(kind);
        module.declareDefinition(beanDefinition20, new Options(false, false));
        // CalvoTecRepo: API and Context, through provideService20.
        ServiceDefinition14 serviceDefinition14 = ServiceDefinition14.INSTANCE;
        BeanDefinition beanDefinition21 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CalvoTecRepo.class));
        beanDefinition21.setDefinition(serviceDefinition14);
        beanDefinition21.setKind(kind);
        module.declareDefinition(beanDefinition21, new Options(false, false));
        // ToolTipRepo: API and Context, through provideService27.
        ServiceDefinition15 serviceDefinition15 = ServiceDefinition15.INSTANCE;
        BeanDefinition beanDefinition22 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ToolTipRepo.class));
        beanDefinition22.setDefinition(serviceDefinition15);
        beanDefinition22.setKind(kind);
        module.declareDefinition(beanDefinition22, new Options(false, false));
        // PaymentHistoryRepository: API and Context, through provideService21.
        ServiceDefinition16 serviceDefinition16 = ServiceDefinition16.INSTANCE;
        BeanDefinition beanDefinition23 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PaymentHistoryRepository.class));
        beanDefinition23.setDefinition(serviceDefinition16);
        beanDefinition23.setKind(kind);
        module.declareDefinition(beanDefinition23, new Options(false, false));
        // OrderTrackingRepo: API and Context, through provideService19.
        ServiceDefinition17 serviceDefinition17 = ServiceDefinition17.INSTANCE;
        BeanDefinition beanDefinition24 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OrderTrackingRepo.class));
        beanDefinition24.setDefinition(serviceDefinition17);
        beanDefinition24.setKind(kind);
        module.declareDefinition(beanDefinition24, new Options(false, false));
        // ViaSecurePackageRepository: API and Context, through provideService02.
        ServiceDefinition18 serviceDefinition18 = ServiceDefinition18.INSTANCE;
        BeanDefinition beanDefinition25 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ViaSecurePackageRepository.class));
        beanDefinition25.setDefinition(serviceDefinition18);
        beanDefinition25.setKind(kind);
        module.declareDefinition(beanDefinition25, new Options(false, false));
        // ConnectionRepository: API and Context, through provideService07.
        ServiceDefinition19 serviceDefinition19 = ServiceDefinition19.INSTANCE;
        BeanDefinition beanDefinition26 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConnectionRepository.class));
        beanDefinition26.setDefinition(serviceDefinition19);
        beanDefinition26.setKind(kind);
        module.declareDefinition(beanDefinition26, new Options(false, false));
        // CouponRepo, the last of the 27: API and Context, through provideService04.
        ServiceDefinition20 serviceDefinition20 = ServiceDefinition20.INSTANCE;
        BeanDefinition beanDefinition27 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CouponRepo.class));
        beanDefinition27.setDefinition(serviceDefinition20);
        beanDefinition27.setKind(kind);
        module.declareDefinition(beanDefinition27, new Options(false, false));
    }

    /**
     * The argument must be a Module, or the cast throws ClassCastException. Unit.INSTANCE is returned only
     * after every block in defineModule has run.
     */
    @Override
    public Object invoke(Object obj) {
        // Koin's module builder passes the Module being filled, and defineModule adds the 27
        // definitions to it in place.
        defineModule((Module) obj);
        return Unit.INSTANCE;
    }
}
