/*
 * Builds the short error code that tells the user where an error came from. A result code or a
 * process error is fixed when the object is built. The screen and API are set afterwards through
 * setters that turn null into None. toString then joins whichever parts are not None with '-'. The
 * process error, when present, always replaces the numeric result code in the last part.
 */
package jp.co.solvirel.smartmair.model;

import java.util.Locale;

/**
 * エラーコード
 * Tells the user where an error came from: the screen, the API or process, and the result code.
 * toString() is the code that AlertDialogs shows under the message, e.g. "A11-12-401".
 */
public class ErrorCodeEntity {

    /**
     * エラーコード種別
     */
    public enum ErrorCodeType {
        None
    }

    /**
     * 画面 (the screen id is the first part of the code)
     */
    public enum ErrorCodeViewType {
        /**
         * None is compared by identity in toString and skipped, so its id is never appended and no
         * leading '-' appears.
         */
        None(""),
        A04Login("A04"),
        A09AirconList("A09"),
        A10WirelessLANSetting("A10"),
        A11AirconDetail("A11"),
        A12OptionSetting("A12"),
        A13WeeklyTimer("A13"),
        A16UsedElectricityBillGraph("A16"),
        A21LanguageTimezoneSetting("A21"),
        A27OperationData("A27"),
        A28RegisteredEmailAddress("A28");

        private final String id;

        ErrorCodeViewType(final String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * API (its number is the second part of the code)
     */
    public enum ErrorCodeApiType {
        /**
         * As with the view type, None is skipped in toString, so id 0 is never printed as "00-".
         */
        None(0),
        GetAppVersion(1),
        GetEndpoint(2),
        ShowSignIn(3),
        GetUserAttributes(4),
        UpdateUserAttributes(5),
        SetLoginManagement(6),
        MakeAccount(7),
        SetAirconAccount(8),
        SetAccount(9),
        GetAirconForMoving(10),
        GetOperationDataInfo(11),
        SetAirconStatIf(12);

        private final int id;

        ErrorCodeApiType(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * 処理エラー: a failure inside the app rather than a result from a server; shown as "P" and its number
     */
    public enum ProcessErrorType {
        AwsMobileClientError(1),
        ProviderInfoFetchError(2),
        SetAirconStatUpdateCheck(3),
        ForgottenInformation(4),
        HomeLeaveModeStateRequest(5);

        private final int id;

        ProcessErrorType(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Printed only when processErrorType is null; the process-error constructor leaves it at 0.
     */
    private final int resultCode;
    private final ProcessErrorType processErrorType;
    /**
     * Both start as None, and their setters map null back to None, so toString never has to handle
     * null here.
     */
    private ErrorCodeViewType errorCodeViewType = ErrorCodeViewType.None;
    private ErrorCodeApiType errorCodeApiType = ErrorCodeApiType.None;

    /**
     * With nothing else set, this prints simply as "0".
     */
    public ErrorCodeEntity() {
        this(0, ErrorCodeType.None);
    }

    /**
     * @param resultCode the result code a server or the unit answered
     */
    public ErrorCodeEntity(final int resultCode) {
        this(resultCode, ErrorCodeType.None);
    }

    public ErrorCodeEntity(final int resultCode, final ErrorCodeType errorCodeType) {
        this.resultCode = resultCode;
        this.processErrorType = null;
    }

    /**
     * Passing null here leaves processErrorType null, so toString falls back to the result code
     * and prints 0.
     */
    public ErrorCodeEntity(final ProcessErrorType processErrorType) {
        this.resultCode = 0;
        this.processErrorType = processErrorType;
    }

    public void setErrorCodeViewType(final ErrorCodeViewType errorCodeViewType) {
        this.errorCodeViewType = errorCodeViewType == null ? ErrorCodeViewType.None : errorCodeViewType;
    }

    public ErrorCodeApiType getErrorCodeApiType() {
        return errorCodeApiType;
    }

    public void setErrorCodeApiType(final ErrorCodeApiType errorCodeApiType) {
        this.errorCodeApiType = errorCodeApiType == null ? ErrorCodeApiType.None : errorCodeApiType;
    }

    /**
     * @return screen-API-code, leaving out the parts that are None: "A11-12-401", "A12-P04", "90"
     */
    @Override
    public String toString() {
        StringBuilder code = new StringBuilder();
        if (errorCodeViewType != ErrorCodeViewType.None) {
            code.append(errorCodeViewType.getId()).append('-');
        }
        if (errorCodeApiType != ErrorCodeApiType.None) {
            // %02d pads the API id to two digits, so GetEndpoint (2) gives "02-". Locale.US keeps
            // the digits ASCII whatever the device locale is.
            code.append(String.format(Locale.US, "%02d", errorCodeApiType.getId())).append('-');
        }
        if (processErrorType != null) {
            code.append(String.format(Locale.US, "P%02d", processErrorType.getId()));
        } else {
            // The result code is appended unpadded and with its sign: view A11, no API and result
            // -1 give "A11--1".
            code.append(resultCode);
        }
        return code.toString();
    }
}
