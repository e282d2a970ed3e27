package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import ud.Function0;
import vd.Lambda;
import vd.Reflection;

import app.viewmodel.ToolTipViewModel;

/**
 * Builds the ToolTipViewModel behind WifiDetailsActivity.tooltipViewModel. The activity passes
 * itself as owner and null for the three other arguments.
 */
public final class TooltipViewModelLazy extends Lambda implements Function0 {
    public final r_2 owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final Function0 parametersDefinition;

    public TooltipViewModelLazy(r_2 lifecycleOwner, bg.a_2 parametersDef, dg.a_2 qualifierDef, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.parameters = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersDefinition = function0;
    }

    @Override
    public final ViewModel invoke() {
        r_2 lifecycleOwner = this.owner;
        bg.a_2 parametersDef = this.parameters;
        dg.a_2 qualifierDef = this.qualifier;
        Function0 function0 = this.parametersDefinition;

        tf.a_2 scope = sf.a_2.a(lifecycleOwner);

        qf.a_2 viewModelParameters = new qf.a_2<>(
                Reflection.a(ToolTipViewModel.class),
                lifecycleOwner,
                qualifierDef == null ? scope.f() : qualifierDef,
                parametersDef,
                null,
                function0,
                16,
                null
        );

        return qf.b_2.c(scope, viewModelParameters);
    }
}
