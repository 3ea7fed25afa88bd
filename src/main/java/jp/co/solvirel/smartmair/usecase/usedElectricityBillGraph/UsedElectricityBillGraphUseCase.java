/*
 * Backs the electricity bill graph screen: it fetches consumption data for an aircon, serves fixed
 * demo data, and validates and stores the currency and unit price. The constructor throws
 * IllegalStateException when the repository reports no app settings, so no instance exists without
 * them. Each do* method wraps its work in an RxJava Observable subscribed on a new thread. Results
 * and errors reach the caller only through the Observer it passes in.
 */
package jp.co.solvirel.smartmair.usecase.usedElectricityBillGraph;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.regex.Pattern;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.UsedElectricityBillGraphRepository;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseGetConsumptionMapper;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.UnauthorizedException;

/**
 * 　使用電気料金グラフUseCase
 */
public class UsedElectricityBillGraphUseCase {

  private final UsedElectricityBillGraphRepository usedElectricityBillGraphRepository;

  /**
   * 更新結果
   */
  public enum UpdateResultType {
    SUCCESS(0), // 成功
    ELECTRIC_BILL_EMPTY(1), // 電力料金入力欄が空白
    ELECTRIC_BILL_INVALID(2); // 電力料金入力欄に不正な値(数字以外、０または桁数制限を超えた)

    UpdateResultType(int i) {}
  }

  public UsedElectricityBillGraphUseCase() {
    usedElectricityBillGraphRepository = new UsedElectricityBillGraphRepository();
    if (usedElectricityBillGraphRepository.isEmpty()) {
      throw new IllegalStateException(
              MainActivity.instance.getString(R.string.exception_message_no_app_setting_info));
    }
  }

  /**
   * 指定された月の電力使用量を取得する
   *
   * @param airconId      エアコンID
   * @param displayStart  表示月
   * @param observer      Observer
   */
  public void doGetConsumption(String airconId, Date displayStart, Observer observer) {
    Observable.create(emitter -> {
      // The range ends at the moment the Observable runs, so the query covers displayStart up to
      // now.
      final Date displayEnd = new Date();
      String responseJson = usedElectricityBillGraphRepository.getElectricEnergiesInformations(airconId, displayStart, displayEnd);

      // Result codes 0 and 1 both lead to mapping the JSON into consumption data.
      // Code.UN_AUTHORIZED becomes UnauthorizedException so the Observer can tell it apart, and
      // any other code becomes a plain Throwable.
      int result = ErrorChecker.checkResult(responseJson);
      switch (result) {
        case 0:
        case 1:
          emitter.onNext(new ResponseGetConsumptionMapper().createPowerConsumptionForExternal(responseJson));
          break;
        case Code.UN_AUTHORIZED:
          emitter.onError(new UnauthorizedException());
          break;
        default:
          emitter.onError(new Throwable());
          break;
      }
    }).observeOn(Schedulers.newThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(observer);
  }

  /**
   * [製品デモ用]運転状態データを取得します
   *
   * @param observer      Observer
   */
  public void doGetOperationDataDemo(Observer observer) {
    // Demo data comes straight from the mapper with no repository call. The Observable emits a
    // single item and never calls onComplete.
    Observable.create(emitter -> emitter.onNext(new ResponseGetConsumptionMapper().createOperationDataForDemo()))
            .observeOn(Schedulers.newThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(observer);
  }

  /**
   * [製品デモ用] 指定された月の電力使用量/電力料金を取得する
   *
   * @param observer      Observer
   */
  public void doGetConsumptionDemo(Observer observer) {
    Observable.create(emitter -> emitter.onNext(new ResponseGetConsumptionMapper().createPowerConsumptionForDemo()))
            .observeOn(Schedulers.newThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(observer);
  }

  /**
   * アプリ設定情報を更新する
   *
   * @param currency アプリ設定情報に登録する電力料金通貨単位
   * @param electricBill アプリ設定情報に登録する電力料金
   * @param observer observer
   */
  public void doUpdateAppSetting(int currency, String electricBill, Observer observer) {
    // Validation outcomes are emitted as UpdateResultType values through onNext, not as errors.
    // The early returns skip both repository writes.
    Observable.create(emitter -> {
      // 通貨単位選択なしの場合、料金の入力チェックは行わない
      if (currency != 0) {
        // 電力料金の入力チェック
        if (electricBill == null || electricBill.isEmpty()) {
          // 電力料金入力欄が空白
          emitter.onNext(UpdateResultType.ELECTRIC_BILL_EMPTY);
          return;
        }
        // Worked cases: "1234567" fails the length check. "12a" and "012" fail the pattern. "0"
        // and "0.0" match the pattern but parse to 0 and are rejected. "12.5" passes. The decimal
        // point counts toward the 6 characters, so "99999.9" is rejected.
        if (electricBill.length() > 6 || !checkIsNumber(electricBill) || Float.parseFloat(electricBill) <= 0) {
          // 電力料金入力欄に不正な値(数字以外、０または桁数制限を超えた)
          emitter.onNext(UpdateResultType.ELECTRIC_BILL_INVALID);
          return;
        }
      }

      // アプリ設定情報更新
      usedElectricityBillGraphRepository.updateElectricityBillCurrency(currency);
      usedElectricityBillGraphRepository.updateElectricityUnitPrice(Float.parseFloat(electricBill));

      // 成功したら更新成功を知らせる
      emitter.onNext(UpdateResultType.SUCCESS);
    }).observeOn(Schedulers.newThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(observer);
  }

  /**
   * 数字チェック
   *
   * @param str チェック文字列
   * @return true:数値
   */
  private boolean checkIsNumber(String str) {
    // Accepts an integer part with no leading zero, or a lone 0, followed by an optional fraction
    // with at least one digit. Signs, exponents and a trailing point such as "5." do not match.
    return Pattern.matches("^([1-9]\\d*|0)(\\.\\d+)?$", str);
  }
}
