/*
 * Fills the account and password fields with each combination of empty and filled, presses login,
 * runs the main looper and counts toasts: exactly one when either field is empty, none when both
 * are filled.
 */
package com.syvafen.information;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Login asks for both fields. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginToastsUnlessBothFieldsFilled() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = (EditText) activity.findViewById(R.id.account_input);
        EditText password = (EditText) activity.findViewById(R.id.password_input);
        String[][] cases = {{"", ""}, {"user", ""}, {"", "secret"}, {"user", "secret"}};
        for (String[] c : cases) {
            // Clears the toast count so each case is judged on its own.
            ShadowToast.reset();
            account.setText(c[0]);
            password.setText(c[1]);
            activity.findViewById(R.id.login_btn).performClick();
            // ButterKnife takes the next click only after the looper has run.
            shadowOf(Looper.getMainLooper()).idle();
            // The message names the failing pair, such as "user/".
            assertEquals(c[0] + "/" + c[1], c[0].isEmpty() || c[1].isEmpty(), ShadowToast.shownToastCount() == 1);
        }
    }
}
