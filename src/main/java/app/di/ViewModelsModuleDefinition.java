/*
 * Fills a Koin module with 27 view model entries. ViewModelsKt passes INSTANCE to the module
 * builder, which calls invoke with the Module being built, and invoke hands it to
 * defineViewModels. For each view model class, that method creates a BeanDefinition keyed by the
 * class and attaches the matching definition singleton from this package, whose invoke resolves
 * the view model's repository from the scope. It then gives the entry the shared factory kind,
 * declares it on the module and flags it as a view model. No dependency is looked up during
 * registration; every lookup waits until Koin resolves a view model.
 */
package app.di;

import app.viewmodel.AccountsViewModel;
import app.viewmodel.BillingViewModel;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ConnectionCheckViewModel;
import app.viewmodel.DashBoardViewModel;
import app.viewmodel.GraphViewModel;
import app.viewmodel.IptvServiceViewModel;
import app.viewmodel.KycViewModel;
import app.viewmodel.LoginOtpViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.PriroZoViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.NewRegistrationViewModel;
import app.viewmodel.NotificationViewModel;
import app.viewmodel.OrderTrackingViewModel;
import app.viewmodel.CalvoTecViewModel;
import app.viewmodel.PaymentHistoryViewModel;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.ReferralViewModel;
import app.viewmodel.RewardHistoryViewModel;
import app.viewmodel.SecurityViewModel;
import app.viewmodel.SendFeedbackViewModel;
import app.viewmodel.SupportTicketModel;
import app.viewmodel.SupportViewModel;
import app.viewmodel.ToolTipViewModel;
import app.viewmodel.WifiDetailsViewModel;
import app.viewmodel.WorldCupCouponViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class ViewModelsModuleDefinition extends Lambda implements Function1 {
    /**
     * Stateless singleton that ViewModelsKt hands to the module builder as the module's body.
     */
    public static final ViewModelsModuleDefinition INSTANCE = new ViewModelsModuleDefinition();

    public ViewModelsModuleDefinition() {
        // Arity 1: the only argument is the Module being filled.
        super(1);
    }

    // Declares every view model in the module as a factory definition.
    public final void defineViewModels(Module module) {
        // A null module is rejected before any entry is created.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        DefinitionFactory qualifiers = DefinitionFactory.INSTANCE;
        // One Kind.Factory value serves all 27 entries. With this kind, Koin runs the attached
        // definition again on each resolution instead of caching one instance.
        Kind kind = Kind.Factory;
        // Every block repeats one sequence: take the definition singleton, create an entry keyed
        // by the view model class, attach the definition with setDefinition, set the kind with setKind, add the
        // entry with module.declareDefinition, then pass it to setIsViewModel. Adding a view model means copying a whole
        // block in this order.
        CommonDatabaseViewModelDefinition commonDatabaseViewModelDefinition = CommonDatabaseViewModelDefinition.INSTANCE;
        // Declaration order among the entries does not affect lookups, because each definition
        // resolves its repository only when invoked. CommonDatabaseViewModel is the one entry
        // whose definition needs two scope lookups, CommonRepository and then LoginDao; if either
        // is absent, resolution fails with IllegalStateException.
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class));
        beanDefinition.setDefinition(commonDatabaseViewModelDefinition);
        beanDefinition.setKind(kind);
        // Every entry gets its own fresh Options built with the same arguments.
        module.declareDefinition(beanDefinition, new Options(false, false));
        // In every block setIsViewModel runs only after module.declareDefinition has received the entry; keep that
        // order.
        ModuleExtKt.setIsViewModel(beanDefinition);
        // LoginViewModel entry. Resolving it requires a LoginRepository in the scope, but nothing
        // checks for it here, so an unregistered repository only shows up when the view model is
        // first requested.
        LoginViewModelDefinition loginViewModelDefinition = LoginViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class));
        beanDefinition2.setDefinition(loginViewModelDefinition);
        beanDefinition2.setKind(kind);
        module.declareDefinition(beanDefinition2, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition2);
        // NewRegistrationViewModel entry, which needs NewRegistrationRepo in the scope when
        // resolved.
        NewRegistrationViewModelDefinition newRegistrationViewModelDefinition = NewRegistrationViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NewRegistrationViewModel.class));
        beanDefinition3.setDefinition(newRegistrationViewModelDefinition);
        beanDefinition3.setKind(kind);
        module.declareDefinition(beanDefinition3, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition3);
        // LoginOtpViewModel entry; its definition asks the scope for LoginOtpRepository, which is
        // a separate type from the LoginRepository used by the entry above.
        LoginOtpViewModelDefinition loginOtpViewModelDefinition = LoginOtpViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginOtpViewModel.class));
        beanDefinition4.setDefinition(loginOtpViewModelDefinition);
        beanDefinition4.setKind(kind);
        module.declareDefinition(beanDefinition4, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition4);
        // DashBoardViewModel entry, keyed by that class and given a DashboardRepo when resolved.
        DashBoardViewModelDefinition dashBoardViewModelDefinition = DashBoardViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DashBoardViewModel.class));
        beanDefinition5.setDefinition(dashBoardViewModelDefinition);
        beanDefinition5.setKind(kind);
        module.declareDefinition(beanDefinition5, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition5);
        // ReferralViewModel entry; ReferralRepository must be resolvable, or its definition throws
        // IllegalStateException.
        ReferralViewModelDefinition referralViewModelDefinition = ReferralViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReferralViewModel.class));
        beanDefinition6.setDefinition(referralViewModelDefinition);
        beanDefinition6.setKind(kind);
        module.declareDefinition(beanDefinition6, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition6);
        // WifiDetailsViewModel entry, whose definition looks up WifiDetailsRepository.
        WifiDetailsViewModelDefinition wifiDetailsViewModelDefinition = WifiDetailsViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WifiDetailsViewModel.class));
        beanDefinition7.setDefinition(wifiDetailsViewModelDefinition);
        beanDefinition7.setKind(kind);
        module.declareDefinition(beanDefinition7, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition7);
        // WorldCupCouponViewModel entry; the dependency behind it is CouponRepo.
        WorldCupCouponViewModelDefinition worldCupCouponViewModelDefinition = WorldCupCouponViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition8 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WorldCupCouponViewModel.class));
        beanDefinition8.setDefinition(worldCupCouponViewModelDefinition);
        beanDefinition8.setKind(kind);
        module.declareDefinition(beanDefinition8, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition8);
        // BillingViewModel entry; its definition resolves RewardBillingApi rather than a type
        // named as a repository.
        BillingViewModelDefinition billingViewModelDefinition = BillingViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition9 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BillingViewModel.class));
        beanDefinition9.setDefinition(billingViewModelDefinition);
        beanDefinition9.setKind(kind);
        module.declareDefinition(beanDefinition9, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition9);
        // NotificationViewModel entry, built from NotificationRepository on each resolution.
        NotificationViewModelDefinition notificationViewModelDefinition = NotificationViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition10 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationViewModel.class));
        beanDefinition10.setDefinition(notificationViewModelDefinition);
        beanDefinition10.setKind(kind);
        module.declareDefinition(beanDefinition10, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition10);
        // OrderTrackingViewModel entry, which needs OrderTrackingRepo from the scope.
        OrderTrackingViewModelDefinition orderTrackingViewModelDefinition = OrderTrackingViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition11 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OrderTrackingViewModel.class));
        beanDefinition11.setDefinition(orderTrackingViewModelDefinition);
        beanDefinition11.setKind(kind);
        module.declareDefinition(beanDefinition11, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition11);
        // ToolTipViewModel entry, which needs ToolTipRepo from the scope.
        ToolTipViewModelDefinition toolTipViewModelDefinition = ToolTipViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition12 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ToolTipViewModel.class));
        beanDefinition12.setDefinition(toolTipViewModelDefinition);
        beanDefinition12.setKind(kind);
        module.declareDefinition(beanDefinition12, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition12);
        // SendFeedbackViewModel entry; the scope must supply a FeedbackRepository.
        SendFeedbackViewModelDefinition sendFeedbackViewModelDefinition = SendFeedbackViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition13 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SendFeedbackViewModel.class));
        beanDefinition13.setDefinition(sendFeedbackViewModelDefinition);
        beanDefinition13.setKind(kind);
        module.declareDefinition(beanDefinition13, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition13);
        // PriroZoViewModel entry, resolved with PriroZoRepo.
        PriroZoViewModelDefinition priroZoViewModelDefinition = PriroZoViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition14 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PriroZoViewModel.class));
        beanDefinition14.setDefinition(priroZoViewModelDefinition);
        beanDefinition14.setKind(kind);
        module.declareDefinition(beanDefinition14, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition14);
        // SupportViewModel entry, resolved with SupportRepository. It is a separate key from the
        // SupportTicketModel entry that follows, so the two never replace each other.
        SupportViewModelDefinition supportViewModelDefinition = SupportViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition15 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SupportViewModel.class));
        beanDefinition15.setDefinition(supportViewModelDefinition);
        beanDefinition15.setKind(kind);
        module.declareDefinition(beanDefinition15, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition15);
        // SupportTicketModel entry. It is flagged as a view model like the others, even though its
        // class name ends in Model, and it needs SupportTicketRepository.
        SupportTicketModelDefinition supportTicketModelDefinition = SupportTicketModelDefinition.INSTANCE;
        BeanDefinition beanDefinition16 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SupportTicketModel.class));
        beanDefinition16.setDefinition(supportTicketModelDefinition);
        beanDefinition16.setKind(kind);
        module.declareDefinition(beanDefinition16, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition16);
        // IptvServiceViewModel entry, which needs IptvServiceRepo from the scope.
        IptvServiceViewModelDefinition iptvServiceViewModelDefinition = IptvServiceViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition17 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(IptvServiceViewModel.class));
        beanDefinition17.setDefinition(iptvServiceViewModelDefinition);
        beanDefinition17.setKind(kind);
        module.declareDefinition(beanDefinition17, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition17);
        // KycViewModel entry, which needs KycRepo from the scope.
        KycViewModelDefinition kycViewModelDefinition = KycViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition18 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(KycViewModel.class));
        beanDefinition18.setDefinition(kycViewModelDefinition);
        beanDefinition18.setKind(kind);
        module.declareDefinition(beanDefinition18, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition18);
        // RewardHistoryViewModel entry; its dependency is RewardRepository, not a type named after
        // reward history.
        RewardHistoryViewModelDefinition rewardHistoryViewModelDefinition = RewardHistoryViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition19 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RewardHistoryViewModel.class));
        beanDefinition19.setDefinition(rewardHistoryViewModelDefinition);
        beanDefinition19.setKind(kind);
        module.declareDefinition(beanDefinition19, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition19);
        // AccountsViewModel entry, backed by AccountsRepo when resolved.
        AccountsViewModelDefinition accountsViewModelDefinition = AccountsViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition20 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AccountsViewModel.class));
        beanDefinition20.setDefinition(accountsViewModelDefinition);
        beanDefinition20.setKind(kind);
        module.declareDefinition(beanDefinition20, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition20);
        // SecurityViewModel entry; its definition requests OtpRepository.
        SecurityViewModelDefinition securityViewModelDefinition = SecurityViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition21 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SecurityViewModel.class));
        beanDefinition21.setDefinition(securityViewModelDefinition);
        beanDefinition21.setKind(kind);
        module.declareDefinition(beanDefinition21, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition21);
        // GraphViewModel entry; the dependency is UsageRepository.
        GraphViewModelDefinition graphViewModelDefinition = GraphViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition22 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GraphViewModel.class));
        beanDefinition22.setDefinition(graphViewModelDefinition);
        beanDefinition22.setKind(kind);
        module.declareDefinition(beanDefinition22, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition22);
        // CalvoTecViewModel entry, which needs CalvoTecRepo from the scope.
        CalvoTecViewModelDefinition calvoTecViewModelDefinition = CalvoTecViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition23 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CalvoTecViewModel.class));
        beanDefinition23.setDefinition(calvoTecViewModelDefinition);
        beanDefinition23.setKind(kind);
        module.declareDefinition(beanDefinition23, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition23);
        // MainViewModel entry, which needs MainRepo from the scope.
        MainViewModelDefinition mainViewModelDefinition = MainViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition24 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        beanDefinition24.setDefinition(mainViewModelDefinition);
        beanDefinition24.setKind(kind);
        module.declareDefinition(beanDefinition24, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition24);
        // PaymentHistoryViewModel entry, which needs PaymentHistoryRepository from the scope.
        PaymentHistoryViewModelDefinition paymentHistoryViewModelDefinition = PaymentHistoryViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition25 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PaymentHistoryViewModel.class));
        beanDefinition25.setDefinition(paymentHistoryViewModelDefinition);
        beanDefinition25.setKind(kind);
        module.declareDefinition(beanDefinition25, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition25);
        // PaymentViewModel entry; its dependency is ViaSecurePackageRepository.
        PaymentViewModelDefinition paymentViewModelDefinition = PaymentViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition26 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PaymentViewModel.class));
        beanDefinition26.setDefinition(paymentViewModelDefinition);
        beanDefinition26.setKind(kind);
        module.declareDefinition(beanDefinition26, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition26);
        // ConnectionCheckViewModel entry, the last of the 27; it needs ConnectionRepository.
        ConnectionCheckViewModelDefinition connectionCheckViewModelDefinition = ConnectionCheckViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition27 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConnectionCheckViewModel.class));
        beanDefinition27.setDefinition(connectionCheckViewModelDefinition);
        beanDefinition27.setKind(kind);
        module.declareDefinition(beanDefinition27, new Options(false, false));
        ModuleExtKt.setIsViewModel(beanDefinition27);
    }

    /**
     * Function1 entry point. It casts the untyped argument to Module, so any other type fails with
     * ClassCastException, and it returns Unit because registration yields no value.
     */
    @Override
    public Object invoke(Object obj) {
        defineViewModels((Module) obj);
        return Unit.INSTANCE;
    }
}
