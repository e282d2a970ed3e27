package app.di;

import app.viewmodel.CalvoTecViewModel;
import calvotec.PackageRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds CalvoTecViewModel from PackageRepository imported from the calvotec
 * package. Changing that import changes which type is requested from the scope.
 */
public final class CalvoTecViewModelDefinition extends Lambda<CalvoTecViewModel> implements Function2<dg.a_2, ag.a_2, CalvoTecViewModel> {
    public static final CalvoTecViewModelDefinition INSTANCE = new CalvoTecViewModelDefinition();

    public CalvoTecViewModelDefinition() {
        super(2);
    }

    @Override
    public final CalvoTecViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null result means no view model is created; the method throws below.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(PackageRepository.class), null, scope, null);
        if (obj != null) {
            return new CalvoTecViewModel((PackageRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
