/*
 * Declares doSocialLogin taking a login type, with an empty default body.
 */
package jp.co.solvirel.smartmair.presenter.sub;

import jp.co.solvirel.smartmair.util.Constants;

public interface SocialLoginPresenterInterface {
    default void doSocialLogin(Constants.LoginType loginType) {}
}
