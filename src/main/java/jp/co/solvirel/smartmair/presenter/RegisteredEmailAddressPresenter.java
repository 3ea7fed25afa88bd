/*
 * Drives the registered-email-address screen as a chain of steps: each step method returns a
 * status, and nextAction dispatches on it until a step returns inProgress or doneUpdateView.
 * Server calls run on MainActivity's background thread and re-enter nextAction from there once the
 * repository result is classified; the view is then updated on the UI thread. On success, the
 * initial flow fetches the account mail address, then the suppression flag, then the login type,
 * and only then updates the view. The shared fields processType and errorType are reset by each
 * preparation step and decide what doUpdateView shows. Error dialogs restart the failed flow from
 * its "Called" status.
 */
package jp.co.solvirel.smartmair.presenter;

import android.content.DialogInterface;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.repository.RegisteredEmailAddressRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestDeleteMailSuppressionTargetEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAccountMailAddressEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetMailSuppressionTargetEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSendTestMailEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAccountMailAddressEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetMailSuppressionTargetEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel;

public class RegisteredEmailAddressPresenter extends BasePresenter implements RegisteredEmailAddressPresenterInterface {

    /**
     * The single repository behind all four server requests: address, suppression flag, test mail
     * and suppression delete.
     */
    private final RegisteredEmailAddressRepository registeredEmailAddressRepository = new RegisteredEmailAddressRepository();

    /**
     * May be null; doUpdateView then shows nothing. Every callback is made on the UI thread.
     */
    private final Listener listener;
    /**
     * Read once at construction, so every request entity in this presenter carries the same
     * account id.
     */
    private final String accountId;

    // 処理中の状態
    private ProcessType processType;
    /**
     * Reset to none by each preparation step and overwritten by the background result handling;
     * doUpdateView picks an error dialog from it, while processType picks the success output.
     */
    private ErrorType errorType = ErrorType.none;

    // サーバから取得するデータ
    private String emailAddress;
    /**
     * Stays false, and emailAddress stays null, until the first successful fetch. updateView
     * passes whatever values were last stored.
     */
    private boolean isSuppressionTarget;

    // ログインタイプ
    private Constants.LoginType loginType;

    /**
     * The flow that last ran its preparation step. After a successful address fetch it becomes
     * getMailSuppressionTarget, because the chain falls through into that flow's preparation.
     */
    private enum ProcessType {
        initial,
        getMailSuppressionTarget,
        sendTestMail,
        deleteMailSuppressionTarget
    }

    /**
     * "Called" statuses start a flow, and "Preparation" statuses lead to the server call.
     * inProgress and doneUpdateView end the synchronous chain by mapping to finished, which has no
     * case in nextAction.
     */
    private enum ActionedStatusType {
        doGetAccountMailAddressCalled,
        doneGetAccountMailAddressPreparation,
        doneGetAccountMailAddress,
        doGetMailSuppressionTargetCalled,
        doneGetMailSuppressionTargetPreparation,
        doneGetMailSuppressionTarget,
        doneGetLoginType,
        doSendTestMailCalled,
        doneSendTestMailPreparation,
        doneSendTestMail,
        doDeleteMailSuppressionTargetCalled,
        doneDeleteMailSuppressionTargetPreparation,
        doneDeleteMailSuppressionTarget,
        doneProcessHasError,
        doneUpdateView,
        inProgress,
        finished
    }

    /**
     * Each request has a network error and a general error, and all four share unauthorizedError.
     * doUpdateView maps each request error onto the view model's ErrorType of the same name.
     */
    private enum ErrorType {
        none,
        getAccountMailAddressError,
        getAccountMailAddressNetworkError,
        getMailSuppressionTargetError,
        getMailSuppressionTargetNetworkError,
        sendTestMailError,
        sendTestMailNetworkError,
        deleteMailSuppressionTargetError,
        deleteMailSuppressionTargetNetworkError,
        unauthorizedError,
    }

    /**
     * Implemented by the view; all three methods are called from doUpdateView's UI-thread block.
     */
    public interface Listener {
        void updateView(final String emailAddress, final boolean isSuppressionTarget, final Constants.LoginType loginType);
        void showSuccessDialog(final DialogInterface.OnClickListener onClickListener, final RegisteredEmailAddressViewModel.ErrorType errorType);
        void showErrorDialog(final DialogInterface.OnClickListener onClickListener, final RegisteredEmailAddressViewModel.ErrorType errorType, final ErrorCodeEntity errorCodeEntity);
    }

    public RegisteredEmailAddressPresenter(final Listener listener) {
        this.listener = listener;

        // Captured once; a later change to the stored account information does not reach this
        // presenter.
        this.accountId = new AccountInformationUseCase().getAccountInformation().getAccountInformationId();
    }

    /**
     * Recursive dispatcher: each case runs a step and feeds its returned status back in. For
     * example, initialView goes Called, Preparation, then doGetAccountMailAddress, which returns
     * inProgress, then finished, and the chain stops. Later the background thread calls
     * nextAction(doneGetAccountMailAddress), which falls through to the suppression preparation
     * and fetch. Its success leads to doGetLoginType, then doUpdateView, doneUpdateView and
     * finished.
     */
    private void nextAction(final ActionedStatusType actionedStatus) {
        switch (actionedStatus) {
            case doGetAccountMailAddressCalled:
                nextAction(doGetAccountMailAddressPreparation());
                break;
            case doneGetAccountMailAddressPreparation:
                nextAction(doGetAccountMailAddress());
                break;
            // The fall-through chains the suppression-flag fetch directly after a successful
            // address fetch, so the first screen update has both values.
            case doneGetAccountMailAddress:
                // no break;
            case doGetMailSuppressionTargetCalled:
                nextAction(doGetMailSuppressionTargetPreparation());
                break;
            case doneGetMailSuppressionTargetPreparation:
                nextAction(doGetMailSuppressionTarget());
                break;
            case doneGetMailSuppressionTarget:
                nextAction(doGetLoginType());
                break;
            case doSendTestMailCalled:
                nextAction(doSendTestMailPreparation());
                break;
            case doneSendTestMailPreparation:
                nextAction(doSendTestMail());
                break;
            case doDeleteMailSuppressionTargetCalled:
                nextAction(doDeleteMailSuppressionTargetPreparation());
                break;
            case doneDeleteMailSuppressionTargetPreparation:
                nextAction(doDeleteMailSuppressionTarget());
                break;
            // Every end of a flow, whether success or error, goes to doUpdateView, and errorType
            // decides what is shown.
            case doneGetLoginType:
                // no break;
            case doneSendTestMail:
                // no break;
            case doneDeleteMailSuppressionTarget:
                // no break.
            case doneProcessHasError:
                nextAction(doUpdateView());
                break;
            // finished has no case, so passing it returns without further calls and ends the
            // recursion.
            case doneUpdateView:
                // no break.
            case inProgress:
                nextAction(ActionedStatusType.finished);
                break;
        }
    }

    @Override
    public void initialView() {
        // view初期化のタイミングでメールアドレスを取得する
        nextAction(ActionedStatusType.doGetAccountMailAddressCalled);
    }

    @Override
    public void sendTestMail() {
        // テストメール送信指示
        nextAction(ActionedStatusType.doSendTestMailCalled);
    }

    @Override
    public void resumeSendMail() {
        // Deletes the account's suppression entry. The success dialog's button then re-fetches the
        // flag to refresh the view.
        nextAction(ActionedStatusType.doDeleteMailSuppressionTargetCalled);
    }

    @Override
    public void getMailSuppressionTarget() {
        nextAction(ActionedStatusType.doGetMailSuppressionTargetCalled);
    }

    /**
     * Clears the app-wide error code so that getErrorCode reports only a code set during this
     * request. Resetting errorType keeps an earlier failure from being shown again.
     */
    private ActionedStatusType doGetAccountMailAddressPreparation() {
        // 事前に必要な変数などをセットする
        AirconApp.getInstance().setErrorCode(null);

        this.processType = ProcessType.initial;
        this.errorType = ErrorType.none;

        return ActionedStatusType.doneGetAccountMailAddressPreparation;
    }

    private ActionedStatusType doGetMailSuppressionTargetPreparation() {
        // 事前に必要な変数などをセットする
        AirconApp.getInstance().setErrorCode(null);

        this.processType = ProcessType.getMailSuppressionTarget;
        this.errorType = ErrorType.none;
        return ActionedStatusType.doneGetMailSuppressionTargetPreparation;
    }

    private ActionedStatusType doSendTestMailPreparation() {
        // 事前に必要な変数などをセットする
        AirconApp.getInstance().setErrorCode(null);

        this.processType = ProcessType.sendTestMail;
        this.errorType = ErrorType.none;

        return ActionedStatusType.doneSendTestMailPreparation;
    }

    private ActionedStatusType doDeleteMailSuppressionTargetPreparation() {
        // 事前に必要な変数などをセットする
        AirconApp.getInstance().setErrorCode(null);

        this.processType = ProcessType.deleteMailSuppressionTarget;
        errorType = ErrorType.none;
        return ActionedStatusType.doneDeleteMailSuppressionTargetPreparation;
    }

    /**
     * Runs synchronously on the thread that delivered doneGetMailSuppressionTarget, which is the
     * background thread.
     */
    private ActionedStatusType doGetLoginType() {
        this.loginType = new AccountInformationUseCase().getLoginType();

        return ActionedStatusType.doneGetLoginType;
    }

    private ActionedStatusType doGetAccountMailAddress() {
        // Returns inProgress at once. The lambda continues the chain later from the background
        // thread.
        MainActivity.instance.runBackgroundThread(() -> {
            // 送信用のentityを作成
            final RequestGetAccountMailAddressEntity request = new RequestGetAccountMailAddressEntity(accountId);

            // サーバからアカウントメールアドレスを取得
            final ResponseGetAccountMailAddressEntity response = registeredEmailAddressRepository.getAccountEmailAddress(request);

            // The result code is classified: 0 is success, NETWORK_EXCEPTION and UN_AUTHORIZED get
            // their own error types, and every other value is the general error for this request.
            switch (response.getResult()) {
                case 0:
                    errorType = ErrorType.none;
                    break;
                case Code.NETWORK_EXCEPTION:
                    errorType = ErrorType.getAccountMailAddressNetworkError;
                    break;
                case Code.UN_AUTHORIZED:
                    errorType = ErrorType.unauthorizedError;
                    break;
                default:
                    errorType = ErrorType.getAccountMailAddressError;
                    break;
            }

            // On error, response contents are not read and the chain jumps straight to the view
            // update with the error set.
            if (errorType != ErrorType.none) {
                nextAction(ActionedStatusType.doneProcessHasError);
                return;
            }

            // メールアドレスの取得に成功した場合はemailAddressに保存
            emailAddress = response.getContents().getMailAddress();

            nextAction(ActionedStatusType.doneGetAccountMailAddress);
        });

        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doGetMailSuppressionTarget() {
        // Same pattern as the address fetch. It is reached both from the initial flow and from the
        // retry and delete-success paths.
        MainActivity.instance.runBackgroundThread(() -> {
            // 送信用のentityを作成
            final RequestGetMailSuppressionTargetEntity request = new RequestGetMailSuppressionTargetEntity(accountId);

            // サーバから送信抑制ユーザ情報を取得
            final ResponseGetMailSuppressionTargetEntity response
                    = registeredEmailAddressRepository.getMailSuppressionTarget(request);

            switch (response.getResult()) {
                case 0:
                    errorType = ErrorType.none;
                    break;
                case Code.NETWORK_EXCEPTION:
                    errorType = ErrorType.getMailSuppressionTargetNetworkError;
                    break;
                case Code.UN_AUTHORIZED:
                    errorType = ErrorType.unauthorizedError;
                    break;
                default:
                    errorType = ErrorType.getMailSuppressionTargetError;
                    break;
            }

            // On error, isSuppressionTarget keeps its previous value and the login type is not
            // re-read.
            if (errorType != ErrorType.none) {
                nextAction(ActionedStatusType.doneProcessHasError);
                return;
            }

            // 送信抑制ユーザ情報の取得に成功した場合はisSuppressionTargetに保存。
            this.isSuppressionTarget = response.getContents().getIsSuppressionTarget();

            nextAction(ActionedStatusType.doneGetMailSuppressionTarget);
        });

        return ActionedStatusType.inProgress;
    }

    /* テストメール送信
            sendTestMailメソッドでサーバに送信をリクエストする
            サーバメール配信を行う
     */
    private ActionedStatusType doSendTestMail() {
        // Nothing is stored on success, so the later updateView shows only the success dialog.
        MainActivity.instance.runBackgroundThread(() -> {
            // 送信用のentityを作成
            final RequestSendTestMailEntity request = new RequestSendTestMailEntity(accountId);

            // サーバからテストメール送信
            final int result = registeredEmailAddressRepository.sendTestMail(request).getResult();

            // On 0, errorType is left as the preparation step set it, which is none.
            switch (result) {
                case 0:
                    break;
                case Code.NETWORK_EXCEPTION:
                    errorType = ErrorType.sendTestMailNetworkError;
                    break;
                case Code.UN_AUTHORIZED:
                    errorType = ErrorType.unauthorizedError;
                    break;
                default:
                    errorType = ErrorType.sendTestMailError;
                    break;
            }

            if (errorType != ErrorType.none) {
                nextAction(ActionedStatusType.doneProcessHasError);
                return;
            }

            nextAction(ActionedStatusType.doneSendTestMail);
        });

        return ActionedStatusType.inProgress;
    }

    /* 送信抑制ユーザ情報削除
            deleteMailSuppressionTargetメソッドでサーバに削除をリクエストする
    */
    private ActionedStatusType doDeleteMailSuppressionTarget() {
        // On success, doUpdateView shows a dialog whose button re-runs the suppression fetch.
        MainActivity.instance.runBackgroundThread(() -> {
            // 送信用のentityを作成
            final RequestDeleteMailSuppressionTargetEntity request =
                    new RequestDeleteMailSuppressionTargetEntity(accountId);

            // サーバから送信抑制ユーザ情報の削除
            final int result = registeredEmailAddressRepository.deleteMailSuppressionTarget(request).getResult();

            // Same classification as sendTestMail. On 0, errorType is left at the none set by the
            // preparation step.
            switch (result) {
                case 0:
                    break;
                case Code.NETWORK_EXCEPTION:
                    errorType = ErrorType.deleteMailSuppressionTargetNetworkError;
                    break;
                case Code.UN_AUTHORIZED:
                    errorType = ErrorType.unauthorizedError;
                    break;
                default:
                    errorType = ErrorType.deleteMailSuppressionTargetError;
                    break;
            }

            if (errorType != ErrorType.none) {
                nextAction(ActionedStatusType.doneProcessHasError);
                return;
            }

            nextAction(ActionedStatusType.doneDeleteMailSuppressionTarget);
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Posts to the UI thread and returns doneUpdateView immediately, so the chain finishes before
     * the dialog or update appears.
     */
    private ActionedStatusType doUpdateView() {
        // ここでUIスレッドで処理を行う。
        MainActivity.instance.runOnUiThread(() -> {
            if (this.listener == null) return;

            // Each error dialog's button re-enters the failed flow at its Called status, so the
            // preparation step clears the error state before retrying. An address error retries
            // from the address fetch, while a suppression error retries only the suppression fetch
            // and the login type.
            switch (errorType) {
                case none:
                    updateView();
                    break;
                case getAccountMailAddressNetworkError:
                    listener.showErrorDialog((di, i) ->
                                    nextAction(ActionedStatusType.doGetAccountMailAddressCalled),
                            RegisteredEmailAddressViewModel.ErrorType.getAccountMailAddressNetworkError,
                            getErrorCode());
                    return;
                case getAccountMailAddressError:
                    listener.showErrorDialog((di, i) ->
                                    nextAction(ActionedStatusType.doGetAccountMailAddressCalled),
                            RegisteredEmailAddressViewModel.ErrorType.getAccountMailAddressError,
                            getErrorCode());
                    return;
                case getMailSuppressionTargetNetworkError:
                    listener.showErrorDialog((di, i) ->
                                    nextAction(ActionedStatusType.doGetMailSuppressionTargetCalled),
                            RegisteredEmailAddressViewModel.ErrorType.getMailSuppressionTargetNetworkError,
                            getErrorCode());
                    return;
                case getMailSuppressionTargetError:
                    listener.showErrorDialog((di, i) ->
                                    nextAction(ActionedStatusType.doGetMailSuppressionTargetCalled),
                            RegisteredEmailAddressViewModel.ErrorType.getMailSuppressionTargetError,
                            getErrorCode());
                    return;
                case sendTestMailNetworkError:
                    listener.showErrorDialog((di, i) ->
                                    nextAction(ActionedStatusType.doSendTestMailCalled),
                            RegisteredEmailAddressViewModel.ErrorType.sendTestMailNetworkError,
                            getErrorCode());
                    return;
                case sendTestMailError:
                    listener.showErrorDialog((di, i) ->
                                    nextAction(ActionedStatusType.doSendTestMailCalled),
                            RegisteredEmailAddressViewModel.ErrorType.sendTestMailError,
                            getErrorCode());
                    return;
                case deleteMailSuppressionTargetNetworkError:
                    listener.showErrorDialog((di, i) ->
                                    nextAction(ActionedStatusType.doDeleteMailSuppressionTargetCalled),
                            RegisteredEmailAddressViewModel.ErrorType.deleteMailSuppressionTargetNetworkError,
                            getErrorCode());
                    return;
                case deleteMailSuppressionTargetError:
                    listener.showErrorDialog((di, i) ->
                                    nextAction(ActionedStatusType.doDeleteMailSuppressionTargetCalled),
                            RegisteredEmailAddressViewModel.ErrorType.deleteMailSuppressionTargetError,
                            getErrorCode());
                    return;
                // unauthorizedError reaches here, so this class shows no dialog for it.
                default:
                    break;
            }
        });

        return ActionedStatusType.doneUpdateView;
    }

    /**
     * Called only with errorType none. processType selects between pushing data to the view and a
     * success dialog.
     */
    private void updateView() {
        switch (this.processType) {
            // The initial and suppression-fetch flows both push the stored address, flag and login
            // type.
            case initial:
                // no break.
            case getMailSuppressionTarget:
                this.listener.updateView(this.emailAddress, this.isSuppressionTarget, this.loginType);
                break;
            case sendTestMail:
                // 成功ダイアログを表示
                this.listener.showSuccessDialog((di, i) -> {},
                        RegisteredEmailAddressViewModel.ErrorType.sendTestMailComplete);
                break;
            case deleteMailSuppressionTarget:
                // 送信抑制ユーザの情報を取得
                this.listener.showSuccessDialog((di, i) ->
                                nextAction(ActionedStatusType.doGetMailSuppressionTargetCalled),
                        RegisteredEmailAddressViewModel.ErrorType.deleteMailSuppressionTargetComplete);
                break;
        }
    }

    /**
     * Uses the error code the app stored during the failed request, or a new empty entity if none
     * was set, and tags it with this screen's view type before it is shown.
     */
    private ErrorCodeEntity getErrorCode() {
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        }

        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A28RegisteredEmailAddress);

        return errorCode;
    }
}
