/*
 * Koin factory body for CommonDatabaseViewModel, which, unlike its sibling definitions, needs two
 * dependencies from the scope: a CommonRepository and a LoginDao. Each call resolves both and
 * builds a new view model from them.
 */
package app.di;

import app.database.dao.LoginDao;
import app.repository.common.CommonRepository;
import app.viewmodel.CommonDatabaseViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CommonDatabaseViewModelDefinition extends Lambda<CommonDatabaseViewModel> implements Function2<Scope, DefinitionParameters, CommonDatabaseViewModel> {
    public static final CommonDatabaseViewModelDefinition INSTANCE = new CommonDatabaseViewModelDefinition();

    public CommonDatabaseViewModelDefinition() {
        super(2);
    }

    @Override
    public final CommonDatabaseViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // CommonRepository is resolved first. If it comes back null, the outer throw fires and
        // LoginDao is never looked up.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(CommonRepository.class), null, null);
        if (obj != null) {
            CommonRepository commonRepository = (CommonRepository) obj;
            // Both failure paths throw the same message, so the text alone does not show which of
            // the two lookups came back null.
            Object obj2 = scope.get(Reflection.getOrCreateKotlinClass(LoginDao.class), null, null);
            if (obj2 != null) {
                return new CommonDatabaseViewModel(commonRepository, (LoginDao) obj2);
            }
            throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
