/*
 * Starts the complete-registration flow as the sign-in screen would, builds EditProfileActivity
 * from the started intent and inspects its DynamicFieldLayout. The response mixes one static field
 * with three dynamic ones, and the test checks the built inputs, that Register stops on the empty
 * required field without a request, and that filling it clears the error and puts its value in the
 * field JSON.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialTextView;

/**
 * The server-defined fields of the complete-registration form: the factory builds one input per
 * field it knows (a description field has none), and Register stops at an empty required field.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFieldViewFactoryTest extends ServerTest {

    /**
     * Field 5 is the only required one, and the order values 0 to 3 fix the positions of the
     * inputs that get built.
     */
    private static final String RESPONSE = "{\"should_complete_registration\":1,\"user\":{\"id\":1},"
            + "\"profile_static_fields\":[{\"key\":\"first_name\",\"display_name\":\"First name\",\"is_visible\":1,\"is_editable\":1,\"order\":0}],"
            + "\"profile_dynamic_fields\":["
            + "{\"id\":5,\"display_name\":\"Company\",\"field_type\":\"text\",\"is_required\":1,\"order\":1},"
            + "{\"id\":6,\"display_name\":\"About me\",\"field_type\":\"textarea\",\"order\":2},"
            + "{\"id\":7,\"display_name\":\"Note\",\"field_type\":\"description\",\"order\":3}]}";

    @Test
    public void emptyRequiredFieldStopsRegisterUntilFilled() {
        // opened by the sign-in screen once the code is accepted for a user who must complete registration
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        EditProfileActivity.openCompleteRegistrationFlow(login, RESPONSE, "+15550001", null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();

        DynamicFieldLayout layout = activity.dynamicFieldLayout;
        // first name, company, about: the description field has no view and is left out
        assertEquals(3, layout.getChildCount());
        // Index 1 because first name, with order 0, comes first.
        DynamicMaterialTextView company = (DynamicMaterialTextView) layout.getChildAt(1);
        TextInputLayout companyInput = company.findViewById(R.id.input_layout);
        // The key is the dynamic field's id as text.
        assertEquals("5", company.getKey());
        // Only the start of the hint is checked, not its whole text.
        assertTrue(String.valueOf(companyInput.getHint()).startsWith("Company"));

        int before = server.requests().size();
        activity.findViewById(R.id.btn_save).performClick();
        // Idling the main looper runs the work the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.a4_field_required), String.valueOf(companyInput.getError()));
        // An unchanged request count proves validation stopped the save before any call.
        assertEquals("nothing is sent", before, server.requests().size());

        ((EditText) company.findViewById(R.id.input_edit_text)).setText("Acme");
        // Validating again with a value clears the error shown earlier.
        assertTrue(layout.newIsAllFieldsFilled());
        assertNull(companyInput.getError());
        assertTrue(layout.newGetJsonDynamicFieldValues().toString().contains("Acme"));
    }
}
