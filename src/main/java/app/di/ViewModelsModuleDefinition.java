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

/**
 * Function run with the module as its only argument; it registers all 27 view model definitions.
 * It keeps no state, so the single INSTANCE is what ViewModelsKt hands to the module builder.
 */
public final class ViewModelsModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelsModuleDefinition INSTANCE = new ViewModelsModuleDefinition();

    public ViewModelsModuleDefinition() {
        // Arity 1 matches Function1: invoke takes only the module.
        super(1);
    }

    // Declares every view model in the module as a factory definition.
    public final void defineViewModels(zf.a_2 module) {
        // Fails fast on a null module, before any entry is created; the name in the message is the
        // receiver label.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        vf.c_2 qualifiers = vf.c_2.a;
        // All 27 entries share this one kind value. To give a single view model a different kind,
        // pass a separate value in its block rather than editing this shared one.
        vf.d_2 kind = vf.d_2.Factory;
        // Every block repeats one sequence: take the definition singleton, create an entry keyed
        // by the view model class, attach the definition with k, set the kind with l, add the
        // entry with module.a, then pass it to rf.a_2.a. Adding a view model means copying a whole
        // block in this order.
        CommonDatabaseViewModelDefinition commonDatabaseViewModelDefinition = CommonDatabaseViewModelDefinition.INSTANCE;
        // The class given here must be the exact type the attached definition returns, or the
        // definition is filed under a type it does not produce.
        vf.b_2 beanDefinition = new vf.b_2(null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class));
        // Only the definition object is attached; nothing is constructed here, so repository
        // lookups happen only when the definition's invoke runs.
        beanDefinition.k(commonDatabaseViewModelDefinition);
        beanDefinition.l(kind);
        // Every entry gets its own fresh vf.e_2 built with the same arguments.
        module.a(beanDefinition, new vf.e_2(false, false, 1, null));
        // In every block rf.a_2.a runs only after module.a has received the entry; keep that
        // order.
        rf.a_2.a(beanDefinition);
        // No definition runs during registration, so the order of these blocks does not decide
        // which repository is built first.
        LoginViewModelDefinition loginViewModelDefinition = LoginViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition2 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(LoginViewModel.class));
        beanDefinition2.k(loginViewModelDefinition);
        beanDefinition2.l(kind);
        module.a(beanDefinition2, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition2);
        NewRegistrationViewModelDefinition newRegistrationViewModelDefinition = NewRegistrationViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition3 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(NewRegistrationViewModel.class));
        beanDefinition3.k(newRegistrationViewModelDefinition);
        beanDefinition3.l(kind);
        module.a(beanDefinition3, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition3);
        LoginOtpViewModelDefinition loginOtpViewModelDefinition = LoginOtpViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition4 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(LoginOtpViewModel.class));
        beanDefinition4.k(loginOtpViewModelDefinition);
        beanDefinition4.l(kind);
        module.a(beanDefinition4, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition4);
        DashBoardViewModelDefinition dashBoardViewModelDefinition = DashBoardViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition5 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(DashBoardViewModel.class));
        beanDefinition5.k(dashBoardViewModelDefinition);
        beanDefinition5.l(kind);
        module.a(beanDefinition5, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition5);
        ReferralViewModelDefinition referralViewModelDefinition = ReferralViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition6 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(ReferralViewModel.class));
        beanDefinition6.k(referralViewModelDefinition);
        beanDefinition6.l(kind);
        module.a(beanDefinition6, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition6);
        WifiDetailsViewModelDefinition wifiDetailsViewModelDefinition = WifiDetailsViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition7 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(WifiDetailsViewModel.class));
        beanDefinition7.k(wifiDetailsViewModelDefinition);
        beanDefinition7.l(kind);
        module.a(beanDefinition7, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition7);
        WorldCupCouponViewModelDefinition worldCupCouponViewModelDefinition = WorldCupCouponViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition8 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(WorldCupCouponViewModel.class));
        beanDefinition8.k(worldCupCouponViewModelDefinition);
        beanDefinition8.l(kind);
        module.a(beanDefinition8, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition8);
        BillingViewModelDefinition billingViewModelDefinition = BillingViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition9 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(BillingViewModel.class));
        beanDefinition9.k(billingViewModelDefinition);
        beanDefinition9.l(kind);
        module.a(beanDefinition9, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition9);
        NotificationViewModelDefinition notificationViewModelDefinition = NotificationViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition10 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(NotificationViewModel.class));
        beanDefinition10.k(notificationViewModelDefinition);
        beanDefinition10.l(kind);
        module.a(beanDefinition10, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition10);
        OrderTrackingViewModelDefinition orderTrackingViewModelDefinition = OrderTrackingViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition11 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(OrderTrackingViewModel.class));
        beanDefinition11.k(orderTrackingViewModelDefinition);
        beanDefinition11.l(kind);
        module.a(beanDefinition11, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition11);
        ToolTipViewModelDefinition toolTipViewModelDefinition = ToolTipViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition12 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(ToolTipViewModel.class));
        beanDefinition12.k(toolTipViewModelDefinition);
        beanDefinition12.l(kind);
        module.a(beanDefinition12, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition12);
        SendFeedbackViewModelDefinition sendFeedbackViewModelDefinition = SendFeedbackViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition13 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(SendFeedbackViewModel.class));
        beanDefinition13.k(sendFeedbackViewModelDefinition);
        beanDefinition13.l(kind);
        module.a(beanDefinition13, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition13);
        PriroZoViewModelDefinition priroZoViewModelDefinition = PriroZoViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition14 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(PriroZoViewModel.class));
        beanDefinition14.k(priroZoViewModelDefinition);
        beanDefinition14.l(kind);
        module.a(beanDefinition14, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition14);
        SupportViewModelDefinition supportViewModelDefinition = SupportViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition15 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(SupportViewModel.class));
        beanDefinition15.k(supportViewModelDefinition);
        beanDefinition15.l(kind);
        module.a(beanDefinition15, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition15);
        // SupportTicketModel is registered with the view models even though its name lacks the
        // ViewModel suffix; it is keyed by that class as named.
        SupportTicketModelDefinition supportTicketModelDefinition = SupportTicketModelDefinition.INSTANCE;
        vf.b_2 beanDefinition16 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(SupportTicketModel.class));
        beanDefinition16.k(supportTicketModelDefinition);
        beanDefinition16.l(kind);
        module.a(beanDefinition16, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition16);
        IptvServiceViewModelDefinition iptvServiceViewModelDefinition = IptvServiceViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition17 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(IptvServiceViewModel.class));
        beanDefinition17.k(iptvServiceViewModelDefinition);
        beanDefinition17.l(kind);
        module.a(beanDefinition17, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition17);
        KycViewModelDefinition kycViewModelDefinition = KycViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition18 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(KycViewModel.class));
        beanDefinition18.k(kycViewModelDefinition);
        beanDefinition18.l(kind);
        module.a(beanDefinition18, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition18);
        RewardHistoryViewModelDefinition rewardHistoryViewModelDefinition = RewardHistoryViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition19 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(RewardHistoryViewModel.class));
        beanDefinition19.k(rewardHistoryViewModelDefinition);
        beanDefinition19.l(kind);
        module.a(beanDefinition19, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition19);
        AccountsViewModelDefinition accountsViewModelDefinition = AccountsViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition20 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(AccountsViewModel.class));
        beanDefinition20.k(accountsViewModelDefinition);
        beanDefinition20.l(kind);
        module.a(beanDefinition20, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition20);
        SecurityViewModelDefinition securityViewModelDefinition = SecurityViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition21 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(SecurityViewModel.class));
        beanDefinition21.k(securityViewModelDefinition);
        beanDefinition21.l(kind);
        module.a(beanDefinition21, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition21);
        GraphViewModelDefinition graphViewModelDefinition = GraphViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition22 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(GraphViewModel.class));
        beanDefinition22.k(graphViewModelDefinition);
        beanDefinition22.l(kind);
        module.a(beanDefinition22, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition22);
        CalvoTecViewModelDefinition calvoTecViewModelDefinition = CalvoTecViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition23 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(CalvoTecViewModel.class));
        beanDefinition23.k(calvoTecViewModelDefinition);
        beanDefinition23.l(kind);
        module.a(beanDefinition23, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition23);
        MainViewModelDefinition mainViewModelDefinition = MainViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition24 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        beanDefinition24.k(mainViewModelDefinition);
        beanDefinition24.l(kind);
        module.a(beanDefinition24, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition24);
        PaymentHistoryViewModelDefinition paymentHistoryViewModelDefinition = PaymentHistoryViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition25 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(PaymentHistoryViewModel.class));
        beanDefinition25.k(paymentHistoryViewModelDefinition);
        beanDefinition25.l(kind);
        module.a(beanDefinition25, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition25);
        PaymentViewModelDefinition paymentViewModelDefinition = PaymentViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition26 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(PaymentViewModel.class));
        beanDefinition26.k(paymentViewModelDefinition);
        beanDefinition26.l(kind);
        module.a(beanDefinition26, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition26);
        ConnectionCheckViewModelDefinition connectionCheckViewModelDefinition = ConnectionCheckViewModelDefinition.INSTANCE;
        vf.b_2 beanDefinition27 = new vf.b_2(null, Reflection.getOrCreateKotlinClass(ConnectionCheckViewModel.class));
        beanDefinition27.k(connectionCheckViewModelDefinition);
        beanDefinition27.l(kind);
        module.a(beanDefinition27, new vf.e_2(false, false, 1, null));
        rf.a_2.a(beanDefinition27);
    }

    /**
     * Function1 entry point. It casts the untyped argument to zf.a_2, so any other type fails with
     * ClassCastException, and it returns Unit because registration yields no value.
     */
    @Override
    public Object invoke(Object obj) {
        defineViewModels((zf.a_2) obj);
        return Unit.INSTANCE;
    }
}
