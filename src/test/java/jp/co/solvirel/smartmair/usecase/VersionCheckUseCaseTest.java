/*
 * Checks VersionCheckUseCase against the version the cloud reports. The same version gives result
 * code 0 and no update, a newer version asks for an update, and a stopped cloud gives result code
 * 90. check subscribes, waits until onNext has delivered, and records whether each delivery came
 * on the main looper.
 */
package jp.co.solvirel.smartmair.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckUseCaseTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private final List<VersionCheckEntity> results = new ArrayList<>();
    private final List<Boolean> onMainThread = new ArrayList<>();

    private VersionCheckEntity check() {
        // Cleared so each call returns its own result. onMainThread keeps growing across calls, so
        // the later assertion covers every delivery.
        results.clear();
        new VersionCheckUseCase().doCheckVersion(new Observer<VersionCheckEntity>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(VersionCheckEntity entity) {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
                results.add(entity);
            }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        });
        StandIns.await(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void newerVersionOnTheServerAsksForAnUpdate() {
        standIns.cloud.setAppVersion("1.4.009");
        VersionCheckEntity same = check();
        assertEquals(0, same.getResultCode());
        assertFalse(same.isShouldVersionUp());

        standIns.cloud.setAppVersion("1.5.0");
        assertTrue(check().isShouldVersionUp());
        assertTrue(onMainThread.stream().allMatch(b -> b));

        standIns.cloud.stop();
        // Once the cloud is stopped, the failure still arrives through onNext as an entity with
        // code 90; onError is ignored, and check would wait forever otherwise.
        assertEquals(90, check().getResultCode());
    }
}
