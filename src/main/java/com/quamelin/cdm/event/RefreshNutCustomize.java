/*
 * Event object that carries a customize config; NutCustomizeFragment.refreshData posts it and
 * onMessageEvent hands it to the view model.
 */
package com.quamelin.cdm.event;

import com.quamelin.cdm.model.NutSelectMealViewModel;

public class RefreshNutCustomize {
    public NutSelectMealViewModel.CustomizeConfig customizeConfig;

    public RefreshNutCustomize(NutSelectMealViewModel.CustomizeConfig customizeConfig) {
        this.customizeConfig = customizeConfig;
    }
}
