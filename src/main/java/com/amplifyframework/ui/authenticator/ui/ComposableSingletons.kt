/*
 * Provides one reusable composable lambda for each authenticator screen, so callers can pass
 * screen content around as a value instead of building a new lambda at each call site. Each lambda
 * that takes a state hands that state, unchanged, to the screen composable of the same name and
 * adds no logic of its own. The lambdas are vals on a Kotlin object, so each one is created once,
 * when the object is first initialised, and every later read returns that same instance. The
 * lambdas share no mutable state and need no particular order of calls, and they only run when
 * called from inside a composition.
 */
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.runtime.Composable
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

/**
 * The lambdas here have no behaviour of their own, so any change to how a screen looks or acts
 * belongs in the screen composable it calls. The parameter type of each lambda fixes which state
 * it accepts: signIn takes only a SignInState, and authenticatorError takes an ErrorState. Because
 * of this, passing a state to the wrong lambda is a compile error rather than a runtime fault.
 * authenticatorLoading takes no argument at all. The members are internal, so only code in the
 * same module can read them, even though the object itself is public.
 */
object ComposableSingletons {
    // Lambda 1: AuthenticatorLoading
    internal val authenticatorLoading: @Composable () -> Unit = {
        AuthenticatorLoading()
    }

    // Lambda 2: SignIn
    internal val signIn: @Composable (SignInState) -> Unit = { state ->
        SignIn(state)
    }

    // Lambda 3: SignInConfirmMfa
    internal val signInConfirmMfa: @Composable (SignInConfirmMfaState) -> Unit = { state ->
        SignInConfirmMfa(state)
    }

    // Lambda 4: SignInConfirmCustom
    internal val signInConfirmCustom: @Composable (SignInConfirmCustomState) -> Unit =
        { state ->
            SignInConfirmCustom(state)
        }

    // Lambda 5: SignInConfirmNewPassword
    internal val signInConfirmNewPassword: @Composable (SignInConfirmNewPasswordState) -> Unit =
        { state ->
            SignInConfirmNewPassword(state)
        }

    // Lambda 6: SignInConfirmTotpCode
    internal val signInConfirmTotpCode: @Composable (SignInConfirmTotpCodeState) -> Unit =
        { state ->
            SignInConfirmTotpCode(state)
        }

    // Lambda 7: SignInContinueWithTotpSetup
    internal val signInContinueWithTotpSetup: @Composable (SignInContinueWithTotpSetupState) -> Unit =
        { state ->
            SignInContinueWithTotpSetup(state)
        }

    // Lambda 8: SignInContinueWithEmailSetup
    internal val signInContinueWithEmailSetup: @Composable (SignInContinueWithEmailSetupState) -> Unit =
        { state ->
            SignInContinueWithEmailSetup(state)
        }

    // Lambda 9: SignInContinueWithMfaSetupSelection
    internal val signInContinueWithMfaSetupSelection: @Composable (SignInContinueWithMfaSetupSelectionState) -> Unit =
        { state ->
            SignInContinueWithMfaSetupSelection(state)
        }

    // Lambda 10: SignInContinueWithMfaSelection
    internal val signInContinueWithMfaSelection: @Composable (SignInContinueWithMfaSelectionState) -> Unit =
        { state ->
            SignInContinueWithMfaSelection(state)
        }

    // Lambda 11: SignUp
    internal val signUp: @Composable (SignUpState) -> Unit = { state ->
        SignUp(state)
    }

    // Lambda 12: SignUpConfirm
    internal val signUpConfirm: @Composable (SignUpConfirmState) -> Unit = { state ->
        SignUpConfirm(state)
    }

    // Lambda 13: PasswordReset
    internal val passwordReset: @Composable (PasswordResetState) -> Unit = { state ->
        PasswordReset(state)
    }

    // Lambda 14: PasswordResetConfirm
    internal val passwordResetConfirm: @Composable (PasswordResetConfirmState) -> Unit =
        { state ->
            PasswordResetConfirm(state)
        }

    // Lambda 15: VerifyUser
    internal val verifyUser: @Composable (VerifyUserState) -> Unit = { state ->
        VerifyUser(state)
    }

    // Lambda 16: VerifyUserConfirm
    internal val verifyUserConfirm: @Composable (VerifyUserConfirmState) -> Unit = { state ->
        VerifyUserConfirm(state)
    }

    // Lambda 17: SignInSelectAuthFactor
    internal val signInSelectAuthFactor: @Composable (SignInSelectAuthFactorState) -> Unit =
        { state ->
            SignInSelectAuthFactor(state)
        }

    // Lambda 18: SignInConfirmPassword
    internal val signInConfirmPassword: @Composable (SignInConfirmPasswordState) -> Unit =
        { state ->
            SignInConfirmPassword(state)
        }

    // Lambda 19: PromptToCreatePasskey
    internal val promptToCreatePasskey: @Composable (PromptToCreatePasskeyState) -> Unit =
        { state ->
            PromptToCreatePasskey(state)
        }

    // Lambda 20: PasskeyCreated
    internal val passkeyCreated: @Composable (PasskeyCreatedState) -> Unit = { state ->
        PasskeyCreated(state)
    }

    // Lambda 21: AuthenticatorError
    internal val authenticatorError: @Composable (ErrorState) -> Unit = { state ->
        AuthenticatorError(state)
    }

    // Lambda 22: PlaceholderA
    internal val placeholderA: @Composable () -> Unit = {
    }

    // Lambda 23: PlaceholderB
    internal val placeholderB: @Composable () -> Unit = {
    }
}
