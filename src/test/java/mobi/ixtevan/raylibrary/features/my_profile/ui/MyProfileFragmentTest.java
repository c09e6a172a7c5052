/*
 * Tests the seeded user's account tab, MyProfileFragment: the name and e-mail it shows, the rows
 * that start the edit-profile, change-password and account-data screens, saving an edited name,
 * and the settings screen's language and night-mode choices. accountTab signs in through StartApp
 * and finds the tab among MainActivity's fragments. Two tests change shared state, the server's
 * profile seed and the default night mode, and restore it in finally blocks so later tests start
 * from the seeded values.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.activity.AccountDataActivity;
import mobi.ixtevan.raylibrary.activity.ChangePasswordActivity;
import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.features.my_profile.ui.settings.MyProfileSettingsFragment;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

/** The account tab of the signed-in user, its rows, and its settings (night mode, language). */
@RunWith(RobolectricTestRunner.class)
public class MyProfileFragmentTest extends ServerTest {

    /**
     * Signs in and launches afresh on each call, so every test gets its own tab; it throws an
     * AssertionError when no MyProfileFragment is attached.
     */
    private static MyProfileFragment accountTab() {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        StartApp.launch();
        Activity main = StartApp.next();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyProfileFragment) return (MyProfileFragment) f;
        }
        throw new AssertionError("no account tab");
    }

    @Test
    public void theEditProfileRowSavesAChangedNameThatTheTabShows() {
        // A deep copy of the profile seed is kept because the save below changes the seed itself,
        // as the assertion on fname shows; the finally block puts the copy back.
        com.google.gson.JsonObject saved = server.seed.getAsJsonObject("profile").deepCopy();
        try {
            MyProfileFragment tab = accountTab();
            tab.requireView().findViewById(R.id.edit_profile_row).performClick();
            EditProfileActivity form = (EditProfileActivity) StartApp.next();
            // The save button appears only once the form has loaded its fields.
            assertTrue(waitFor(() -> form.findViewById(R.id.btn_save).getVisibility() == android.view.View.VISIBLE));
            // The fields are built in a dynamic layout, so the one holding "Dana" is found by its
            // text and changed to "Daniela".
            for (android.widget.EditText e : mobi.ixtevan.raylibrary.activity.EditProfileActivityTest.editTexts(form.findViewById(R.id.dynamic_layout))) {
                if ("Dana".equals(String.valueOf(e.getText()))) e.setText("Daniela");
            }
            form.findViewById(R.id.btn_save).performClick();
            // The form finishes after the save, and only then is the server seed read.
            assertTrue(waitFor(form::isFinishing));
            assertEquals("Daniela", server.seed.getAsJsonObject("profile").get("fname").getAsString());
            // The tab shows first and last name joined by a space, so the edit must show as
            // "Daniela Reyes".
            assertTrue(waitFor(() -> "Daniela Reyes".equals(String.valueOf(((android.widget.TextView) tab.requireView().findViewById(R.id.name_text)).getText()))));
        } finally {
            server.seed.add("profile", saved);
        }
    }

    @Test
    public void showsTheSignedInUserAndItsRowsOpenTheAccountScreens() {
        MyProfileFragment tab = accountTab();
        assertTrue(waitFor(() -> "Dana Reyes".equals(String.valueOf(((android.widget.TextView) tab.requireView().findViewById(R.id.name_text)).getText()))));
        assertEquals(StartApp.SEEDED_EMAIL, String.valueOf(((android.widget.TextView) tab.requireView().findViewById(R.id.email_text)).getText()));
        // Each pair links a row id to the activity its click must start.
        Object[][] rows = {{R.id.edit_profile_row, EditProfileActivity.class}, {R.id.change_password_row, ChangePasswordActivity.class},
                {R.id.account_data_row, AccountDataActivity.class}};
        for (Object[] row : rows) {
            tab.requireView().findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity takes intents off the application's queue in order, so each
            // click is matched with its own intent.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }


    @Test
    public void settingsStoreTheChosenLanguageAndNightModeAndApplyThem() {
        MyProfileFragment tab = accountTab();
        tab.requireView().findViewById(R.id.settings_row).performClick();
        Activity settings = StartApp.next();
        // the language: stored, and the app restarts from the launcher in it
        settings.findViewById(R.id.language_row).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The sheet's rows share no container id, so the container is reached two parents up from
        // a title view.
        android.widget.LinearLayout rows = (android.widget.LinearLayout) sheet.findViewById(R.id.pref_title_text).getParent().getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView name = rows.getChildAt(i).findViewById(R.id.pref_title_text);
            // The row is chosen by its title text, the Arabic language name, so its place in the
            // sheet does not matter.
            if ("العربية".contentEquals(name.getText())) rows.getChildAt(i).performClick();
        }
        // Choosing the language stores "ar" and restarts the app from LauncherActivity.
        assertEquals("ar", mobi.ixtevan.raylibrary.utils.language.LanguageHandler.getLanguagePref(settings));
        assertEquals(mobi.ixtevan.raylibrary.features.launcher.LauncherActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // night mode: stored where App reads it on start, and applied at once
        android.widget.CompoundButton dark = settings.findViewById(R.id.dark_mode_switch);
        // Night mode must start off, so switching it on is a real change.
        assertTrue(!dark.isChecked());
        try {
            dark.setChecked(true);
            assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES,
                    mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper.getInt("dark_mode_shared_prefs"));
            assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        } finally {
            // The default night mode is process-wide static state, so it is reset even when an
            // assertion fails.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
