/*
 * Backs the notice detail screen. It fetches one notice on a background thread, in the app's saved
 * language, and maps the response into an `Info`. The notice is marked read in two stores and its
 * fields are posted to LiveData on the main thread. The fetch reports a result code whose handling
 * runs on the main thread: a network failure offers a retry, and any other failure shows a generic
 * error. The link URL kept from the notice is opened in a browser by `onClickUrl`.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.Info;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.NoticeRepository;
import jp.co.solvirel.smartmair.repository.UnreadNotificationInformationRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestNotificationEntity;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseNoticeMapper;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.OpenItemUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.ErrorChecker;

/**
 * お知らせ詳細画面のViewModel
 * Loads one notice by its number and records it as read once it is shown.
 */
public class NotificationDetailViewModel extends ViewModel {

    private static final String TAG = "NotificationDetailVM";

    private final MutableLiveData<String> infoSub = new MutableLiveData<>();
    private final MutableLiveData<String> infoBody = new MutableLiveData<>();
    private final MutableLiveData<String> releaseDate = new MutableLiveData<>();
    /**
     * Holds the underlined link text, or null when the notice has neither a link name nor a URL.
     */
    private final MutableLiveData<SpannableString> link = new MutableLiveData<>();

    private final NoticeRepository noticeRepository = new NoticeRepository();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept outside LiveData because only `onClickUrl` needs it.
     */
    private String linkUrl;

    /**
     * お知らせ詳細取得
     *
     * @param infoNo お知らせ番号
     */
    public void getNotificationDetail(final String infoNo) {
        MainActivity.showProgressDialogStatic();
        // The language is read on the calling thread, before the background work, and is used for
        // both the request and the mapping.
        final String language = new AppSettingRepository().getLanguage();
        Observable.fromCallable(() -> {
            String responseJson = noticeRepository.getNoticeListFromAws(new RequestNotificationEntity(language, infoNo));
            int resultCode = ErrorChecker.checkResult(responseJson);
            // A nonzero code from the response check is returned as is, skipping the mapping and
            // the read marking.
            if (resultCode != 0) {
                return resultCode;
            }
            Info info = new ResponseNoticeMapper().informationDetailMapper(responseJson,
                    noticeRepository.getNoticeViewHistory(), infoNo, language);
            if (info == null) {
                // -1 stands for a response that passed the check but held no usable notice; it
                // lands in the generic error branch.
                return -1;
            }
            // 既読にする
            noticeRepository.addNoticeViewHistory(infoNo);
            new UnreadNotificationInformationRepository().updateRead(infoNo);
            // Posted before the result handler's own post, and a single main-thread handler runs
            // posts in order, so the fields are set before the progress dialog closes.
            handler.post(() -> setInfo(info));
            return 0;
        })
        .subscribeOn(Schedulers.newThread())
        .subscribe(resultCode -> handler.post(() -> {
            MainActivity.dismissProgressDialogStatic();
            // Yes re-runs the whole fetch with the same notice number and shows a new progress
            // dialog.
            if (resultCode == Code.NETWORK_EXCEPTION) {
                AlertDialogs.showModalDialog(R.string.notitle,
                        R.string.dialog_network_error_retry,
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        (dialog, which) -> getNotificationDetail(infoNo),
                        null,
                        null);
            } else if (resultCode != 0) {
                AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_unexpected_error, R.string.button_ok);
            }
        }), e -> {
            // Reached when the fetch, the mapping or a repository call throws; treated like a
            // nonzero result.
            Log.e(TAG, "getNotificationDetail", e);
            handler.post(() -> {
                MainActivity.dismissProgressDialogStatic();
                AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_unexpected_error, R.string.button_ok);
            });
        });
    }

    private void setInfo(final Info info) {
        infoSub.setValue(info.getInformationSubject());
        infoBody.setValue(info.getInformationText());
        releaseDate.setValue(info.getReleaseDate());
        linkUrl = info.getLinkUrl();
        String linkName = info.getLinkName();
        // Without a link name the URL itself is shown as the link text.
        if (TextUtils.isEmpty(linkName)) {
            linkName = linkUrl;
        }
        if (TextUtils.isEmpty(linkName)) {
            link.setValue(null);
            return;
        }
        SpannableString spannable = new SpannableString(linkName);
        // The underline covers the whole text, from 0 to its length.
        spannable.setSpan(new UnderlineSpan(), 0, linkName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        link.setValue(spannable);
    }

    public MutableLiveData<String> getInfoSub() {
        return infoSub;
    }

    public MutableLiveData<String> getInfoBody() {
        return infoBody;
    }

    public MutableLiveData<String> getReleaseDate() {
        return releaseDate;
    }

    public MutableLiveData<SpannableString> getLink() {
        return link;
    }

    /**
     * リンク押下でブラウザを開く
     */
    public void onClickUrl() {
        // A notice without a URL makes the tap do nothing, even when the click guard would allow
        // it.
        if (TextUtils.isEmpty(linkUrl)
                || !MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        new OpenItemUseCase().openMenuItemOnBrowser(linkUrl);
    }

    /**
     * 戻るボタン押下でお知らせ一覧へ
     */
    public void onBack() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.popBackStack();
    }
}
