package mobi.ixtevan.raylibrary.utils.qrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;

public class QrCodeHandler
{

  /**
   * Calls {@link QrCodeHandler#generateQrCodeImage(String, int, int)} with width and height set as squareDimen.
   */
  public static Bitmap generateQrCodeImage(String stringToConvert, int squareDimen)
  {
    return generateQrCodeImage(stringToConvert, squareDimen, squareDimen);
  }

  /**
   * Returns a {@link Bitmap} with a QR Code containing the information represented by the parameter @stringToConvert and with the dimensions
   * given by parameters @imageWidthInPixels and @imageHeightInPixels.
   *
   * @param stringToConvert   String to be converted in a QR Code.
   * @param imageWidthInPixels Width of the image in pixels.
   * @param imageHeightInPixels  Height of the image in pixels.
   * @return A {@link Bitmap} with the QR Code image generated.
   */
  public static Bitmap generateQrCodeImage(String stringToConvert, int imageWidthInPixels, int imageHeightInPixels)
  {
    // Empty or null input gives null instead of a bitmap.
    if (TextUtils.isEmpty(stringToConvert))
      return null;

    BitMatrix bitMatrix;
    try
    {
      // The writer may return a matrix larger than requested when the code needs more modules than
      // the size allows.
      bitMatrix = new MultiFormatWriter().encode(stringToConvert, BarcodeFormat.QR_CODE, imageWidthInPixels, imageHeightInPixels, null);
    }
    catch (Exception e)
    {
      // Any encoding failure is swallowed and reported only as a null result.
      return null;
    }
    int bitMatrixWidth = bitMatrix.getWidth();
    int bitMatrixHeight = bitMatrix.getHeight();
    int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
    int colorApp = ContextCompat.getColor(App.mContext, R.color.color_app);
    for (int y = 0; y < bitMatrixHeight; y++)
    {
      int offset = y * bitMatrixWidth;
      for (int x = 0; x < bitMatrixWidth; x++)
      {
        // Dark modules use the theme primary colour, falling back to color_app; light modules are
        // white.
        pixels[offset + x] = bitMatrix.get(x, y) ?
                MaterialColors.getColor(App.mContext, R.attr.colorPrimary, colorApp) :
                ContextCompat.getColor(App.mContext, R.color.white);
      }
    }
    // ARGB_4444 halves memory against ARGB_8888 but stores colours at lower precision.
    Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
    bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
    return bitmap;
  }
}
