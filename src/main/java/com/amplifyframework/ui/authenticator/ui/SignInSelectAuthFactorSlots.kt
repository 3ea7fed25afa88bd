/*
 * Holds the auth-factor selection screen's default title and footer lambdas. The title draws a
 * fixed localized string through AuthenticatorTitle, and the footer renders
 * SignInSelectAuthFactorFooter with the state the screen supplies.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInSelectAuthFactorState

// Shared composable lambdas for the auth factor selection screen (title and footer slots)
@Suppress("ktlint:standard:property-naming", "VariableNaming")
internal object SignInSelectAuthFactorSlots {
    /**
     * Title slot. The state is ignored, so one shared instance works for every auth-factor state.
     */
    internal val title: @Composable (SignInSelectAuthFactorState) -> Unit =
        @Composable {
            // The string is looked up on each composition, so it follows the current locale.
            AuthenticatorTitle(
                stringResource(R.string.amplify_ui_authenticator_title_select_factor),
            )
        }

    /**
     * Footer slot. The state is forwarded unchanged to SignInSelectAuthFactorFooter.
     */
    internal val footer: @Composable (SignInSelectAuthFactorState) -> Unit =
        @Composable {
            SignInSelectAuthFactorFooter(it)
        }
}
