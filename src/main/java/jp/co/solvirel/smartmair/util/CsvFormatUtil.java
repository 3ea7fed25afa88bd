/*
 * Builds CSV text from rows of string cells and writes such text to a UTF-8 file in the app's
 * storage. formatToCsv joins the cells and quotes each one through escape. exportToCsv takes the
 * finished string and picks the folder. The two methods share no state, so a caller formats first
 * and then passes the string on.
 */
package jp.co.solvirel.smartmair.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * CSV出力
 */
public class CsvFormatUtil {

    private static final String TAG = CsvFormatUtil.class.getSimpleName();
    /**
     * Every row ends with CRLF, the last one included, so two rows give text that ends in \r\n
     * twice.
     */
    private static final String LINE_END = "\r\n";

    /**
     * Joins rows of cells into CSV: cells split by ",", each row ended by CRLF. A cell that holds a
     * comma, a double quote or a line break is put in double quotes, its quotes doubled.
     */
    public static String formatToCsv(final List<List<String>> rows) {
        StringBuilder csv = new StringBuilder();
        for (List<String> row : rows) {
            for (int i = 0; i < row.size(); i++) {
                // The comma goes before every cell except the first, so a row of three cells gives
                // two commas and an empty row gives an empty line.
                if (i > 0) {
                    csv.append(',');
                }
                csv.append(escape(row.get(i)));
            }
            csv.append(LINE_END);
        }
        return csv.toString();
    }

    /**
     * Writes the CSV (UTF-8) into the app's documents folder on shared storage, or into its own
     * files when there is none, where it can be copied or sent on.
     *
     * @return the file written; null when writing failed
     */
    public static File exportToCsv(final Context context, final String fileName, final String data) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        // mkdirs runs only when the folder does not exist yet. If it fails, nothing is written and
        // null tells the caller.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.e(TAG, "exportToCsv: no folder " + folder);
            return null;
        }
        File file = new File(folder, fileName);
        // FileOutputStream replaces any file of the same name. The try-with-resources closes the
        // stream on both the success path and the failure path.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "exportToCsv: " + e.getMessage(), e);
            return null;
        }
        return file;
    }

    private static String escape(final String cell) {
        // A null cell becomes an empty field, so the row [a, null, b] is written as a,,b.
        if (cell == null) {
            return "";
        }
        // A lone \r triggers quoting just as \n does. Example: the cell a"b has its quote doubled
        // to a""b and is then wrapped, giving "a""b".
        if (cell.contains(",") || cell.contains("\"") || cell.contains("\n") || cell.contains("\r")) {
            return "\"" + cell.replace("\"", "\"\"") + "\"";
        }
        return cell;
    }
}
