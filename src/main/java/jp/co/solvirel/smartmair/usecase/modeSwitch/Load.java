/*
 * Fills a mode-switch view-model entity from ModeSwitchRepository. load() reads the account
 * information ID and then the operation mode, and writes both onto the entity passed to the
 * constructor. The repository is created per instance, and nothing is read until load() is called.
 */
package jp.co.solvirel.smartmair.usecase.modeSwitch;

import jp.co.solvirel.smartmair.model.ModeSwitchViewModelEntity;
import jp.co.solvirel.smartmair.repository.ModeSwitchRepository;

/**
 * DB読み込み
 *
 */
public class Load {
    /**
     * リポジトリ
     */
    private ModeSwitchRepository repository;
    private ModeSwitchViewModelEntity entity;

    public Load(ModeSwitchViewModelEntity entity) {
        this.entity = entity;
        repository = new ModeSwitchRepository();
    }

    public void load() {
        String accountInformationId = getAccountInformationId();
        entity.setAccountInformationId(accountInformationId);
        int opeMode = getOperationMode();
        entity.setOperationMode(opeMode);
    }

    //ユーザIDの取得
    private String getAccountInformationId() {
        return repository.getAccountInformationId();
    }

    //運用モードの取得
    private int getOperationMode() {
        return repository.getOperationMode();
    }
}
