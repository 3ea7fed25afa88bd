/*
 * Checks CsvFormatUtil under Robolectric: formatToCsv turns rows of cells into CSV text, and
 * exportToCsv writes given text to a file of the given name and returns that file.
 */
package jp.co.solvirel.smartmair.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CsvFormatUtilTest {

    @Test
    public void rowsEndInCrLfAndCellsThatNeedItAreQuoted() {
        // The rows cover a header with a non-ASCII degree sign, a cell holding a comma, an empty
        // cell, and a cell with both quotes and a line feed.
        List<List<String>> rows = Arrays.asList(
                Arrays.asList("Date", "Outdoor temperature (°C)", "Note"),
                Arrays.asList("2024031513", "12.5", "a,b"),
                Arrays.asList("2024031514", "", "say \"hi\"\nthen"));

        // Every row, the last one too, ends in CR LF. A cell with a comma, quote or line feed is
        // wrapped in quotes, and each inner quote is doubled. The empty cell stays empty between
        // two commas, and the bare LF inside the quoted cell is kept.
        assertEquals("Date,Outdoor temperature (°C),Note\r\n"
                        + "2024031513,12.5,\"a,b\"\r\n"
                        + "2024031514,,\"say \"\"hi\"\"\nthen\"\r\n",
                CsvFormatUtil.formatToCsv(rows));
    }

    @Test
    public void exportWritesTheTextAsUtf8() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = CsvFormatUtil.exportToCsv(app, "operationData.csv", "a,°C\r\n");

        assertNotNull(file);
        assertEquals("operationData.csv", file.getName());
        // Decoding the bytes as UTF-8 and getting the degree sign back shows the file was written
        // in that charset.
        assertEquals("a,°C\r\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
