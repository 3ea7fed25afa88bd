package jp.co.solvirel.smartmair.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWeeklyTimerUpdateEntity;
import jp.co.solvirel.smartmair.requestTelegram.mapper.RequestWeeklyTimerMapper;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.responseTelegram.entity.WeeklyTimerInformation;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.util.TelegramMapper;

@RunWith(RobolectricTestRunner.class)
public class WeeklyTimerRepositoryTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private final WeeklyTimerRepository repository = new WeeklyTimerRepository();

    @Test
    public void savedTimerIsReadBack() {
        RequestWeeklyTimerUpdateEntity update = new RequestWeeklyTimerUpdateEntity();
        RequestWeeklyTimerUpdateEntity.Contents contents = update.new Contents();
        contents.airconId = "AC01";
        contents.weekId = "2";
        contents.timerSetting3 = update.new TimerSetting(1, "07:30", 1, 1, 26.0, 2, 1, 0, 0);
        update.setContents(contents);
        String saved = repository.updateWeeklyTimerToAws(new RequestWeeklyTimerMapper().updateMapper(update));
        assertEquals(Integer.valueOf(0), TelegramMapper.jsonToObject(saved, ResultCode.class).getResult());

        WeeklyTimerInformation timer = TelegramMapper.jsonToObject(
                repository.getWeeklyTimerInformationFromAws("AC01", "2"), WeeklyTimerInformation.class);
        assertEquals("07:30", timer.getContents().getTimerSetting3().getTimerTime());
        assertEquals(26.0, timer.getContents().getTimerSetting3().getTempsetting(), 0.01);
        assertEquals("00:00", timer.getContents().getTimerSetting1().getTimerTime());

        // 1: the pattern is used by no calendar day, so it is saved without asking
        String check = repository.checkCalenderFromAws(new RequestWeeklyTimerMapper().checkCalenderMapper("AC01", "2"));
        assertEquals(Integer.valueOf(1), TelegramMapper.jsonToObject(check, ResultCode.class).getResult());
    }
}
