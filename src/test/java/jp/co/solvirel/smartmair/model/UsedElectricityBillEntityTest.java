package jp.co.solvirel.smartmair.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsedElectricityBillEntityTest {

    private static final List<Double> ENERGIES = Collections.nCopies(12, 10.0);

    @Test
    public void theViewEndsAtTheLastMonthWithDataAndOnlyThoseShowValues() {
        // Data from March to October of the year: the rest carry no label.
        List<String> labels = Arrays.asList("", "", "3", "4", "5", "6", "7", "8", "9", "10", "", "");
        UsedElectricityBillEntity entity = new UsedElectricityBillEntity("2024", ENERGIES, labels);

        assertEquals(10, entity.getDisplayMonth());
        List<Integer> colors = entity.getGraphValueTextColors();
        assertEquals(12, colors.size());
        assertEquals(Color.TRANSPARENT, (int) colors.get(1));
        assertEquals(Color.DKGRAY, (int) colors.get(2));
        assertEquals(Color.DKGRAY, (int) colors.get(9));
        assertEquals(Color.TRANSPARENT, (int) colors.get(10));
    }

    @Test
    public void theMonthsCanBePaddedByTheChartWithoutChangingTheEntity() {
        List<String> labels = new ArrayList<>(Collections.nCopies(12, ""));
        UsedElectricityBillEntity entity = new UsedElectricityBillEntity("2023", ENERGIES, labels);
        assertEquals(0, entity.getDisplayMonth());

        List<String> months = entity.getMonths();
        months.add(0, "");
        assertEquals(13, months.size());
        assertEquals(12, entity.getMonths().size());
    }
}
