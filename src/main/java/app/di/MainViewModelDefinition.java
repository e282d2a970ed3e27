package app.di;

import app.repository.main.MainRepo;
import app.viewmodel.MainViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates MainViewModel with MainRepo as its sole dependency; the class keeps no state beyond
 * INSTANCE.
 */
public final class MainViewModelDefinition extends Lambda<MainViewModel> implements Function2<dg.a_2, ag.a_2, MainViewModel> {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        super(2);
    }

    @Override
    public final MainViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // MainRepo must resolve to non-null from this scope, or construction throws.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(MainRepo.class), null, scope, null);
        if (obj != null) {
            return new MainViewModel((MainRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
