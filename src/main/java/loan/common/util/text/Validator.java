/*
 * Treats a field as empty when, after trimming, its text has no characters; spaces alone count as
 * empty.
 */
package loan.common.util.text;

import android.text.TextUtils;
import android.widget.EditText;

public class Validator {
    /** Whether the field holds nothing but blanks. */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
