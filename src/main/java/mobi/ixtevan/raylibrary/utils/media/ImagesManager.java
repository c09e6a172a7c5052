/*
 * Shrinks a photo so its longer side is at most 1536 pixels, rotates the pixels to match the EXIF
 * orientation tag and writes the result as a JPEG at quality 90. The camera entry point overwrites
 * the source file, while the gallery entry point writes a new timestamped file and leaves the
 * source alone; both go through compressImage.
 */
package mobi.ixtevan.raylibrary.utils.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import mobi.ixtevan.raylibrary.constant.PathConstants;

@SuppressWarnings("unused")
public final class ImagesManager
{
  private static final float IMAGE_MAX_DIMENSION_SIZE = 1536f;

  public static String compressImageFromCamera(String path)
  {
    final File image = new File(path);
    return  compressImage(image, image);
  }

  public static String compressImageFromGallery(String path)
  {
    final File image = new File(path);
    // The millisecond timestamp keeps repeated calls from overwriting one another's output.
    final File compressedImage = new File(PathConstants.getImagePath(), "upload-" + System.currentTimeMillis() + ".jpg");
    return  compressImage(image, compressedImage);
  }

  public static String compressImage(File image, File compressedImage)
  {
    try
    {
      Bitmap bm;
      BitmapFactory.Options options = new BitmapFactory.Options();
      final FileInputStream fd = new FileInputStream(image);
      bm = BitmapFactory.decodeStream(fd, null, options);
      fd.close();

      Matrix scaleMatrix = new Matrix();
      // For a 4000 by 3000 photo the factor is 1536 / 4000 = 0.384, giving 1536 by 1152; images
      // already within the limit get 1, so they are never enlarged.
      float scale = calculateBitmapDownScale(bm, IMAGE_MAX_DIMENSION_SIZE);

      if(scale > 1)
        scale = 1;

      scaleMatrix.postScale(scale, scale);
      // Orientation is read before the output stream is opened, which matters when source and
      // output are the same file, since opening the stream truncates it; the new JPEG has no
      // orientation tag, so the turn is baked into the pixels.
      scaleMatrix.postRotate(getDegreesToRotate(image));

      final Bitmap scaledBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), scaleMatrix, true);

      FileOutputStream out = new FileOutputStream(compressedImage);
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      out.flush();
      out.close();
      bm.recycle();
    }
    catch (Exception e)
    {
      // Any failure, such as an undecodable file, is only logged, and the output path is still
      // returned.
      e.printStackTrace();
    }
    return compressedImage.getAbsolutePath();
  }

  /**
   * Calculate the suitable factor to downscale the image maintaining the aspect ratio.
   * @param bitmapToScale Bitmap to be scaled.
   * @param dimenMaxSize  Max dimension size for the bitmap.
   * @return The downscale factor
   */
  private static float calculateBitmapDownScale(Bitmap bitmapToScale, float dimenMaxSize)
  {
    float maxSide = Math.max(bitmapToScale.getWidth(), bitmapToScale.getHeight());
    if (maxSide > dimenMaxSize)
    {
      float scale = dimenMaxSize / maxSide;
      return scale;
    }

    return 1;
  }

  private static int getImageOrientation(File imageFile)
  {
    int orientation = ExifInterface.ORIENTATION_NORMAL;
    try
    {
      ExifInterface exif = new ExifInterface(imageFile.getPath());
      orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return orientation;
  }

  private static int getDegreesToRotate(File imageFile)
  {
    int degrees = 0;
    switch (getImageOrientation(imageFile))
    {
      // Mirrored and transposed orientations, like any other value, fall to the default and get 0
      // degrees.
      default:
      case ExifInterface.ORIENTATION_NORMAL: degrees =    0; break;
      case ExifInterface.ORIENTATION_ROTATE_90: degrees =  90; break;
      case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
      case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
    }
    return degrees;
  }
}
