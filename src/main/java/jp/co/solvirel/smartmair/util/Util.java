/*
 * Static helpers for the UI layer. They read asset text and validate passwords, e-mail addresses,
 * URLs and numeric input. They also compare strings with null checks, grow text views to their
 * wrapped line count, and convert between Celsius and Fahrenheit with the rounding each display
 * needs.
 */
package jp.co.solvirel.smartmair.util;

import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import jp.co.solvirel.smartmair.ui.activity.MainActivity;

public class Util {
    private static final Pattern PASSWORD_PATTERN_ALPHA = Pattern.compile("[a-zA-Z]");
    private static final Pattern PASSWORD_PATTERN_NUMBER = Pattern.compile("[0-9]");
    private static final Pattern EMAIL_PATTERN = Pattern.compile(".+@.*\\..*");

    private Util() {}

    /**
     * Reads the whole asset through MainActivity's resources and decodes it as UTF-8; any failure,
     * including a missing file, is logged and yields an empty string.
     */
    public static String getAssetText(String fileName) {
        try {
            InputStream inputStream = MainActivity.instance.getResources().getAssets().open(fileName);

            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024*4];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = inputStream.read(buffer)) > 0) {
                result.write(buffer, 0, length);
            }
            return new String(result.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("Util", e.getMessage(), e);
            return "";
        }
    }

    /**
     * Accepts 8 to 16 characters inclusive with at least one ASCII letter and one digit anywhere;
     * e.g. "abcd1234" passes, "abcdefgh" fails as simple and "a1" as short.
     */
    public static boolean validatePassword(String password) {
        if (password == null) {
            Log.d("PWD_CHCK", "--> null");
            return false;
        } else if (password.length() < 8) {
            Log.d("PWD_CHCK", "--> short");
            return false;
        } else if (password.length() > 16) {
            Log.d("PWD_CHCK", "--> long");
            return false;
        } else if (!(PASSWORD_PATTERN_ALPHA.matcher(password).find() &&
                PASSWORD_PATTERN_NUMBER.matcher(password).find())
        ) {
            Log.d("PWD_CHCK", "--> simple");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike Objects.equals, two nulls compare as unequal; any null gives false.
     */
    public static boolean equals(String s1, String s2) {
        if (s1 == null) {
            Log.d("EQ_CHCK", "--> s1 null");
            return false;
        } else if (s2 == null) {
            Log.d("EQ_CHCK", "--> s2 null");
            return false;
        } else if (!s1.equals(s2)) {
            Log.d("EQ_CHCK", "--> unmatch");
            return false;
        } else {
            return true;
        }
    }

    public static boolean validateEmail(String email) {
        return EMAIL_PATTERN.matcher(email).find();
    }

    public static boolean validateUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("https://") || url.startsWith("http://");
    }

    /**
     * Posting defers the check until after layout, when getLayout() has the wrapped line count. A
     * view wrapping onto more than one line is then fixed to that count, and objects that are not
     * TextViews are ignored.
     */
    public static void setLines(Object obj) {
        if (obj instanceof Button) {
            Button button = (Button) obj;
            button.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = button.getLayout();
                    if (layout != null && layout.getLineCount() > 1) {
                        button.setLines(layout.getLineCount());
                    }
                }
            });
        } else if (obj instanceof TextView) {
            TextView textView = (TextView) obj;
            textView.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = textView.getLayout();
                    if (layout != null && layout.getLineCount() > 1) {
                        textView.setLines(layout.getLineCount());
                    }
                }
            });
        }
    }

    public static double temperatureCtoFandFloor(double degreeC) {
        // Truncates to one decimal: 22.3 °C gives 72.14 °F, times 10 is 721.4, floored to 721, so
        // 72.1.
        return Math.floor(tempCtoFnotRounded(degreeC) * 10) / 10;
    }

    public static double temperatureCtoF(double degreeC) {
        // Rounds to a whole degree: 22.3 °C gives 72.14, so 72.
        return Math.round(tempCtoFnotRounded(degreeC));
    }

    public static boolean isInvalidNumber(final String value) {
        if (value.isEmpty()) {
            return true;
        }

        // Digits with an optional fractional part and no sign or leading zero: "0.5" and "12" are
        // valid, while "01", "-1", "1." and ".5" are invalid.
        return !Pattern.matches("^([1-9]\\d*|0)(\\.\\d+)?$", value);
    }

    public static boolean isNotEmptyAll(final List<String> strList) {
        // A null or empty list counts as having nothing; null elements are skipped.
        if(strList == null || strList.isEmpty()) {
            return false;
        }

        // 空でない要素が1つでもあればtrue
        for(final String item : strList) {
            if(item != null && !item.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    private static double tempCtoFnotRounded(double degreeC) {
        return (degreeC * 9.0 / 5.0 + 32.0);
    }

    /**
     * Rounds Celsius to a half degree by its fraction: below .3 drops it, .3 up to .7 gives .5, .7
     * and above gives the next degree. Example: 73 °F is 22.78 °C, so 23.0, and 72 °F is 22.22 °C,
     * so 22.0. A negative result has a negative fraction that matches neither range, so 30 °F,
     * which is -1.11 °C, gives -1.
     */
    public static double temperatureFtoC(double degreeF) {
        double tempC = ((degreeF - 32) / 9) * 5;
        int baseVal = (int)tempC;
        double floatingVal = tempC % 1;
        double multiplier = 0;
        if (0.3 <= floatingVal && floatingVal < 0.7) {
            multiplier = 0.5;
        } else if (0.7 <= floatingVal && floatingVal < 1) {
            multiplier = 1;
        }
        return baseVal+multiplier;
    }
}
