/*
 * Tests the login preferences through the real LoginActivity and BaseApp, with logins answered by
 * the test server. The tests set PreferencesUtils directly, open the login screen, click its
 * checkboxes and button, and then read the preferences back. A login is taken to succeed when
 * LearningCenterActivity is started, and to fail when its toast appears.
 */
package com.brarotix.handlearning.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarotix.handlearning.AppTestCase;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.activity.LoginActivity;
import com.brarotix.handlearning.base.BaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The login preferences: what the login screen saves as its checkboxes say, what it shows again, what logout keeps,
 * and that a refused login (an unknown user) changes none of it.
 */
public class PreferencesUtilsTest extends AppTestCase {

	private static PreferencesUtils preferences() {
		return PreferencesUtils.from(BaseApp.getInstance());
	}

	private static LoginActivity loginScreen() {
		return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
	}

	private static CheckBox check(LoginActivity login, int id) {
		return (CheckBox) login.findViewById(id);
	}

	@Test
	public void passwordIsKeptOnlyWhenSavedAndAutoLoginNeedsIt() throws Exception {
		// All four values are set as after a login with both boxes checked, so the screen fills
		// both fields and checks auto login.
		preferences().saveUsername("2015001");
		preferences().savePassword("123456");
		preferences().setPasswordSaved(true);
		preferences().setAutoLogin(true);
		final LoginActivity login = loginScreen();
		assertEquals("2015001", text(login, R.id.login_user_name));
		assertEquals("123456", text(login, R.id.login_user_password));
		assertTrue(check(login, R.id.select_auto_login).isChecked());

		// Unchecking save password also unchecks auto login, because auto login needs the saved
		// password.
		check(login, R.id.select_save_password).performClick();
		assertFalse(check(login, R.id.select_auto_login).isChecked());
		login.findViewById(R.id.login_button).performClick();
		waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(LearningCenterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals("2015001", preferences().getUsername());
		// Save password was off at login, so the password is cleared and both flags are stored
		// false; only the name is kept.
		assertEquals("", preferences().getPassword());
		assertFalse(preferences().isPasswordSaved());
		assertFalse(preferences().isAutoLogin());

		LoginActivity again = loginScreen();
		assertEquals("2015001", text(again, R.id.login_user_name));
		assertEquals("", text(again, R.id.login_user_password));
		// Checking auto login checks save password too.
		check(again, R.id.select_auto_login).performClick();
		assertTrue(check(again, R.id.select_save_password).isChecked());
	}

	@Test
	public void logoutKeepsOnlyTheName() throws Exception {
		login("2015001", "123456");
		BaseApp.getInstance().onLogout(true);
		assertFalse(BaseApp.getInstance().isLogined());
		assertEquals("2015001", preferences().getUsername());
		assertEquals("", preferences().getPassword());
		assertFalse(preferences().isPasswordSaved());
		assertFalse(preferences().isAutoLogin());
	}

	@Test
	public void serverRefusesUnknownUserAndTheSavedAccountStays() throws Exception {
		preferences().saveUsername("2015001");
		preferences().savePassword("123456");
		preferences().setPasswordSaved(true);
		final LoginActivity login = loginScreen();
		((EditText) login.findViewById(R.id.login_user_name)).setText("2019999");
		login.findViewById(R.id.login_button).performClick();
		// The refusal shows the server's message as a toast.
		waitUntil(() -> "用户不存在".equals(lastToast()));
		assertFalse(BaseApp.getInstance().isLogined());
		assertNull(shadowOf(login).peekNextStartedActivity());
		// The failed login changed nothing: the saved name and password are still the earlier
		// ones.
		assertEquals("2015001", preferences().getUsername());
		assertEquals("123456", preferences().getPassword());
	}
}
