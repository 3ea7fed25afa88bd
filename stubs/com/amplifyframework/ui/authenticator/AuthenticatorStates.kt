// Stand-in for the step states of the Amplify sign-in UI library, which no registry serves: the
// types that its composable lambdas under src/main/java/com/amplifyframework/ui/authenticator/ui
// take. Those lambdas only pass them on, so the states hold nothing.
package com.amplifyframework.ui.authenticator

interface ErrorState
interface PasskeyCreatedState
interface PasswordResetConfirmState
interface PasswordResetState
interface PromptToCreatePasskeyState
interface SignInConfirmCustomState
interface SignInConfirmMfaState
interface SignInConfirmNewPasswordState
interface SignInConfirmPasswordState
interface SignInConfirmTotpCodeState
interface SignInContinueWithEmailSetupState
interface SignInContinueWithMfaSelectionState
interface SignInContinueWithMfaSetupSelectionState
interface SignInContinueWithTotpSetupState
interface SignInSelectAuthFactorState
interface SignInState
interface SignUpConfirmState
interface SignUpState
interface VerifyUserConfirmState
interface VerifyUserState
