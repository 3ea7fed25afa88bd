/*
 * Supplies the TOTP setup screen's default pieces: a fixed localized title, a footer that renders
 * SignInContinueWithTotpSetupFooter for the current state, and the text inside the copy-key
 * button. Each is created once as an object property and reused by whatever passes it into the
 * screen's slots.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.ui.authenticator.R
import com.amplifyframework.ui.authenticator.SignInContinueWithTotpSetupState

// Shared composable lambdas for the TOTP setup screen (title, footer and copy-key button content)
@Suppress("ktlint:standard:property-naming", "VariableNaming")
internal object SignInContinueWithTotpSetupSlots {
    /**
     * Title slot. The state argument goes unused, which is why a single shared instance is enough.
     */
    internal val title: @Composable (SignInContinueWithTotpSetupState) -> Unit =
        @Composable {
            AuthenticatorTitle(
                stringResource(R.string.amplify_ui_authenticator_title_signin_continue_totp_setup),
            )
        }

    /**
     * Footer slot. The state is forwarded to SignInContinueWithTotpSetupFooter.
     */
    internal val footer: @Composable (SignInContinueWithTotpSetupState) -> Unit =
        @Composable {
            SignInContinueWithTotpSetupFooter(it)
        }

    /**
     * Button content for copying the setup key. It runs in RowScope, so it can only be passed
     * where a Row-based slot such as a Material button's content is expected.
     */
    internal val copyKeyButtonLabel: @Composable RowScope.() -> Unit =
        @Composable {
            // Text gets no style arguments, so the surrounding button supplies the colour and text
            // style; only the localized copy-key string is set here.
            Text(stringResource(R.string.amplify_ui_authenticator_button_copy_key))
        }
}
