/*
 * Holds the default title and footer for the screen where the user picks an MFA method to set up.
 * Both are plain properties of one object, so callers get the same lambdas each time. The title
 * shows a localized string through AuthenticatorTitle, and the footer defers to
 * SignInContinueWithMfaSetupSelectionFooter.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInContinueWithMfaSetupSelectionState

// Shared composable lambdas for the MFA setup selection screen (title and footer slots)
@Suppress("ktlint:standard:property-naming", "VariableNaming")
internal object SignInContinueWithMfaSetupSelectionSlots {
    /**
     * Title slot. The state is ignored, so one held instance is reused instead of a new lambda per
     * composition.
     */
    internal val title: @Composable (SignInContinueWithMfaSetupSelectionState) -> Unit =
        @Composable {
            AuthenticatorTitle(
                stringResource(R.string.amplify_ui_authenticator_title_signin_continue_setup_mfa_select),
            )
        }

    /**
     * Footer slot. The state is handed to SignInContinueWithMfaSetupSelectionFooter unchanged.
     */
    internal val footer: @Composable (SignInContinueWithMfaSetupSelectionState) -> Unit =
        @Composable {
            SignInContinueWithMfaSetupSelectionFooter(it)
        }
}
