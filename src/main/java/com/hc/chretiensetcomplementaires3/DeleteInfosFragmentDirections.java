/*
 * Provides the one navigation action from the delete-information screen to the settings screen,
 * built with no arguments.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

public class DeleteInfosFragmentDirections {
    private DeleteInfosFragmentDirections() {
    }

    @NotNull
    public static NavDirections actionDeleteInfosFragmentToSettingFrament() {
        return new ActionOnlyNavDirections(R.id.action_deleteInfosFragment_to_settingFrament);
    }
}
