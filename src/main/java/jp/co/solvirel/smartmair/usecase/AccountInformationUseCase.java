package jp.co.solvirel.smartmair.usecase;

import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * アカウント情報UseCase
 */
public class AccountInformationUseCase {

    private final AccountInformationRepository accountInformationRepository = new AccountInformationRepository();

    public void registerAccountInformation(AccountInformationEntity entity) {
        accountInformationRepository.insertAccountInformation(entity);
    }

    public void deleteAllAccountInformation() {
        accountInformationRepository.deleteAllAccountInformation();
    }

    /**
     * The stored account, or null when there is none.
     */
    public AccountInformationEntity getAccountInformation() {
        return accountInformationRepository.getAccountInformation();
    }

    /**
     * The login type of the stored account; EmailOrUnset with no account.
     */
    public Constants.LoginType getLoginType() {
        AccountInformationEntity entity = accountInformationRepository.getAccountInformation();
        return entity == null ? Constants.LoginType.EmailOrUnset : Constants.LoginType.init(entity.getLoginType());
    }
}
