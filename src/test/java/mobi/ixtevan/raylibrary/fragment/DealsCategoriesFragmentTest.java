/*
 * Opens the deals tile through FeatureTileTest's openTile and follows the first seeded deal
 * through its details to its code screen. The code screen must show the code as text and also draw
 * it as a QR picture. That picture is read back from the ImageView's bitmap and decoded with
 * ZXing, so the test proves what it encodes, not only that an image appeared.
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DealCodeActivity;
import mobi.ixtevan.raylibrary.activity.DealDetailsActivity;

/**
 * The deals tile (FeatureActionHelper's "deals": openFragment(activity, new DealsCategoriesFragment())): the
 * seeded deals, a deal's details and its code as a QR picture from the deal's qr_code_url.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsCategoriesFragmentTest extends FeatureTileTest {

    @Test
    public void aDealOpensItsDetailsAndCode() throws Exception {
        RecyclerView list = list(openTile(new DealsCategoriesFragment()), R.id.recyclerView_items);
        assertEquals("20% off lunch", text(list.getChildAt(0), R.id.textView_title));
        // The seeded end date is formatted as "31 Dec, 2030" and placed into the ends_on_v1
        // string.
        assertEquals(app.getString(R.string.ends_on_v1, "31 Dec, 2030"), text(list.getChildAt(0), R.id.textView_end_date));

        list.getChildAt(0).performClick();
        DealDetailsActivity details = next(DealDetailsActivity.class);
        assertEquals("Weekdays from noon to three.", text(details.getWindow().getDecorView(), R.id.textView_description));
        details.findViewById(R.id.button_deals_view_code).performClick();
        DealCodeActivity code = next(DealCodeActivity.class);
        assertEquals("LUNCH20", text(code.getWindow().getDecorView(), R.id.textView_code));

        ImageView qr = code.findViewById(R.id.imageView_qr);
        // The QR picture is set after a load, so the drawable is waited for until it is a bitmap.
        assertTrue(waitFor(() -> qr.getDrawable() instanceof BitmapDrawable));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap is 300 pixels wide.
        assertEquals(300, bitmap.getWidth());
        // One int per pixel, and a stride equal to the width, so getPixels fills the array row by
        // row, as RGBLuminanceSource reads it.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Decoding must give back "LUNCH20", the same code the text view shows.
        assertEquals("LUNCH20", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
    }
}
