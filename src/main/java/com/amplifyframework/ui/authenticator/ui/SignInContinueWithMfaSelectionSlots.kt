/*
 * Keeps the MFA selection screen's default title and footer as single held lambdas. The title
 * renders a fixed localized string through AuthenticatorTitle, and the footer draws
 * SignInContinueWithMfaSelectionFooter with whatever state the screen passes in.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInContinueWithMfaSelectionState

// Shared composable lambdas for the MFA selection screen (title and footer slots)
@Suppress("ktlint:standard:property-naming", "VariableNaming")
internal object SignInContinueWithMfaSelectionSlots {
    /**
     * Title slot. The state argument is ignored, so this one instance serves every screen state
     * and is never rebuilt on recomposition.
     */
    internal val title: @Composable (SignInContinueWithMfaSelectionState) -> Unit =
        @Composable {
            // stringResource reads from the current configuration, so the title follows the device
            // language.
            AuthenticatorTitle(
                stringResource(R.string.amplify_ui_authenticator_title_signin_continue_mfa_select),
            )
        }

    /**
     * Footer slot. It passes the current state straight to SignInContinueWithMfaSelectionFooter.
     */
    internal val footer: @Composable (SignInContinueWithMfaSelectionState) -> Unit =
        @Composable {
            SignInContinueWithMfaSelectionFooter(it)
        }
}
