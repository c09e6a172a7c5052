/*
 * Inflates item_invoice through DataBindingUtil and checks that the generated
 * ItemInvoiceBindingImpl is returned and tied to its root view. It then binds two invoices taken
 * from the server's "invoices" list and checks the texts and visibilities that the invoice binding
 * adapters produce. The same binding instance is rebound, so the test also shows that views change
 * only after executePendingBindings. Each invoice is parsed from a copy of its server JSON, with
 * at most one property overridden, using the app's Gson.
 */
package mobi.ixtevan.raylibrary.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.di.NetworkModule;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;

/**
 * item_invoice through DataBindingUtil: androidx's mapper -> the app's -> the library's mapper finds
 * ItemInvoiceBindingImpl by layout tag, and its variable runs the invoice binding adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemInvoiceBindingTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The deep copy keeps the override out of the server's shared list. The value is stored as a
     * string, so 1 becomes "1".
     */
    private InvoiceNew invoice(int index, String key, Object value) {
        JsonObject json = server.list("invoices").get(index).getAsJsonObject().deepCopy();
        if (key != null) json.addProperty(key, String.valueOf(value));
        return new NetworkModule().provideGson().fromJson(json, InvoiceNew.class);
    }

    @Test
    public void inflatesThroughTheMappersAndShowsItsInvoice() {
        // the rows are inflated in a screen, under the app's theme (the chip needs it)
        android.content.Context screen = new android.view.ContextThemeWrapper(app, R.style.AppTheme);
        FrameLayout parent = new FrameLayout(screen);
        // Inflates without attaching to the parent, so the FrameLayout only supplies layout
        // parameters.
        ItemInvoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(screen), R.layout.item_invoice, parent, false);
        assertTrue(binding instanceof ItemInvoiceBindingImpl);
        // The binding is recorded on its root view, so looking it up from the root returns the
        // same object.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertEquals("invoice", DataBindingUtil.convertBrIdToString(BR.invoice));

        // a partially paid invoice awaiting the user's approval
        assertTrue(binding.setVariable(BR.invoice, invoice(2, "requires_user_approval", 1)));
        assertFalse(binding.setVariable(BR.company, null));
        binding.executePendingBindings();
        // Nothing stays pending after executing, so the assertions that follow read bound values.
        assertFalse(binding.hasPendingBindings());
        assertEquals(app.getString(R.string.bill) + " #B-8003", binding.invoiceTitleText.getText().toString());
        // The amount text comes from the price_v1_v2 format with the currency code and "50.0".
        assertEquals(app.getString(R.string.price_v1_v2, "GBP", "50.0"), binding.amountText.getText().toString());
        assertEquals(app.getString(R.string.draft), binding.dueInfoText.getText().toString());
        assertEquals(View.VISIBLE, binding.reviewText.getVisibility());
        assertEquals(View.VISIBLE, binding.paymentInfoChip.getVisibility());

        // a new invoice rebinds the same views: unpaid, due in the future, no review, no partial chip
        binding.setInvoice(invoice(0, null, null));
        // A setter only marks the binding pending; the title and the other views keep the old
        // invoice until the next execute.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals(app.getString(R.string.rent) + " #R-8001", binding.invoiceTitleText.getText().toString());
        // The day count depends on today's date, so either placeholder form in the format is
        // turned into a \d+ pattern and the text is matched against it.
        assertTrue(binding.dueInfoText.getText().toString(), binding.dueInfoText.getText().toString()
                .matches(app.getString(R.string.due_in_v1_days).replace("%1$s", "\\d+").replace("%1$d", "\\d+")));
        assertEquals(View.GONE, binding.reviewText.getVisibility());
        assertEquals(View.GONE, binding.paymentInfoChip.getVisibility());
        assertEquals(View.GONE, binding.lesseeInfoText.getVisibility());

        // a plain inflation of the stripped layout binds through DataBindingUtil.bind as well
        View plain = LayoutInflater.from(screen).inflate(R.layout.item_invoice, parent, false);
        // bind works on a view inflated without DataBindingUtil, because the mapper still
        // recognises the layout's tag.
        assertTrue(DataBindingUtil.bind(plain) instanceof ItemInvoiceBindingImpl);
    }
}
