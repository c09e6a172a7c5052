/*
 * Static front for Glide. The cache-directory, get, init and tearDown calls pass straight through,
 * and each with() overload asks Glide for a RequestManager and casts it to GlideRequests. Glide
 * must be set up to create GlideRequests, or the cast throws ClassCastException.
 */
package mobi.ixtevan.raylibrary.utils.glidewithsvg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Entry point of the app's Glide API (the one that can decode SVG, see SvgModule): the same calls
 * as Glide, but with() hands out GlideRequests.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * Null when no cache directory is available.
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Replaces how the Glide singleton is built; tearDown drops it so a test can init again.
    Glide.init(context, builder);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    Glide.tearDown();
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // An Activity context ties requests to that screen's lifecycle; the application context ties
    // them to the app's lifecycle.
    return (GlideRequests) Glide.with(context);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // Glide finds the Fragment or Activity holding the view to pick the lifecycle.
    return (GlideRequests) Glide.with(view);
  }
}
