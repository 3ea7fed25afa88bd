// Stand-in for the composables of the Amplify sign-in UI library, which no registry serves: those
// that its lambdas beside them (src/main/java/com/amplifyframework/ui/authenticator/ui) call, from
// those calls. A title and the delivery details show their text, the loading parts a spinner; the
// screens and footers draw nothing of their own, as their states hold nothing here.
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.ui.authenticator.ErrorState
import com.amplifyframework.ui.authenticator.PasskeyCreatedState
import com.amplifyframework.ui.authenticator.PasswordResetConfirmState
import com.amplifyframework.ui.authenticator.PasswordResetState
import com.amplifyframework.ui.authenticator.PromptToCreatePasskeyState
import com.amplifyframework.ui.authenticator.SignInConfirmCustomState
import com.amplifyframework.ui.authenticator.SignInConfirmMfaState
import com.amplifyframework.ui.authenticator.SignInConfirmNewPasswordState
import com.amplifyframework.ui.authenticator.SignInConfirmPasswordState
import com.amplifyframework.ui.authenticator.SignInConfirmTotpCodeState
import com.amplifyframework.ui.authenticator.SignInContinueWithEmailSetupState
import com.amplifyframework.ui.authenticator.SignInContinueWithMfaSelectionState
import com.amplifyframework.ui.authenticator.SignInContinueWithMfaSetupSelectionState
import com.amplifyframework.ui.authenticator.SignInContinueWithTotpSetupState
import com.amplifyframework.ui.authenticator.SignInSelectAuthFactorState
import com.amplifyframework.ui.authenticator.SignInState
import com.amplifyframework.ui.authenticator.SignUpConfirmState
import com.amplifyframework.ui.authenticator.SignUpState
import com.amplifyframework.ui.authenticator.VerifyUserConfirmState
import com.amplifyframework.ui.authenticator.VerifyUserState

@Composable
fun AuthenticatorTitle(title: String) {
    Text(title, style = MaterialTheme.typography.headlineSmall)
}

@Composable
fun LoadingIndicator() {
    CircularProgressIndicator()
}

@Composable
fun AuthenticatorLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
}

/** Where the code was sent; nothing while that is not known. */
@Composable
fun DeliveryDetails(details: AuthCodeDeliveryDetails?) {
    if (details != null) Text(details.destination)
}

@Composable fun AuthenticatorError(state: ErrorState) {}
@Composable fun PasskeyCreated(state: PasskeyCreatedState) {}
@Composable fun PasswordReset(state: PasswordResetState) {}
@Composable fun PasswordResetFooter(state: PasswordResetState) {}
@Composable fun PasswordResetConfirm(state: PasswordResetConfirmState) {}
@Composable fun PasswordResetConfirmFooter(state: PasswordResetConfirmState) {}
@Composable fun PromptToCreatePasskey(state: PromptToCreatePasskeyState) {}
/**
 * The library's screens, such as SignIn, also take a modifier and header and footer content; here
 * each takes only its state.
 */
@Composable fun SignIn(state: SignInState) {}
@Composable fun SignInFooter(state: SignInState) {}
@Composable fun SignInConfirmCustom(state: SignInConfirmCustomState) {}
@Composable fun SignInConfirmCustomFooter(state: SignInConfirmCustomState) {}
@Composable fun SignInConfirmMfa(state: SignInConfirmMfaState) {}
@Composable fun SignInConfirmNewPassword(state: SignInConfirmNewPasswordState) {}
@Composable fun SignInConfirmPassword(state: SignInConfirmPasswordState) {}
@Composable fun SignInConfirmTotpCode(state: SignInConfirmTotpCodeState) {}
@Composable fun SignInContinueWithEmailSetup(state: SignInContinueWithEmailSetupState) {}
@Composable fun SignInContinueWithMfaSelection(state: SignInContinueWithMfaSelectionState) {}
@Composable fun SignInContinueWithMfaSelectionFooter(state: SignInContinueWithMfaSelectionState) {}
@Composable fun SignInContinueWithMfaSetupSelection(state: SignInContinueWithMfaSetupSelectionState) {}
@Composable fun SignInContinueWithMfaSetupSelectionFooter(state: SignInContinueWithMfaSetupSelectionState) {}
@Composable fun SignInContinueWithTotpSetup(state: SignInContinueWithTotpSetupState) {}
@Composable fun SignInContinueWithTotpSetupFooter(state: SignInContinueWithTotpSetupState) {}
@Composable fun SignInSelectAuthFactor(state: SignInSelectAuthFactorState) {}
@Composable fun SignInSelectAuthFactorFooter(state: SignInSelectAuthFactorState) {}
@Composable fun SignUp(state: SignUpState) {}
@Composable fun SignUpConfirm(state: SignUpConfirmState) {}
@Composable fun VerifyUser(state: VerifyUserState) {}
@Composable fun VerifyUserConfirm(state: VerifyUserConfirmState) {}
