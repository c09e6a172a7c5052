/*
 * Shows a full-screen loading overlay on each activity while work runs, counting calls so that
 * nested work shares one overlay. Settings arrive as a Bundle in onFrameworkCreated, built by the
 * static build method or by Builder. onActivityCreated registers a per-activity hook, and that
 * hook's onCreate inflates the layout, hidden, over the activity content. showOverlay and
 * hideOverlay raise and lower a per-activity counter, so the overlay appears on the first call and
 * disappears when the count returns to zero. With animation on, a self-reposting runnable on a
 * shared Handler steps through the image resources until it is stopped or the activity is
 * destroyed.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;

import mobi.ixtevan.framework.ActivityHook;

//این ایجاد و نظارت بر پوششی است که در هنگام انجام یک کار (long running) بر روی صفحه
// نمایش داده می شود




        public class MockFeatureActivityOverlay implements MockFooFeature {

            private boolean isAnimation = false;
            private boolean interceptTouch = true;
            private int[] animationImages;
            private int animationViewId;
            private int loaderLayout;
            /**
             * Frame delay in milliseconds for postDelayed. When animation is on,
             * onFrameworkCreated overwrites this from the Bundle, and a missing key gives 0.
             */
            private long timespace=35;
            /**
             * Created with no Looper argument, so it binds to the looper of the thread that
             * constructs the feature. The runnables of all activities share it.
             */
            private Handler handler = new Handler();

            /**
             * Keyed by Activity instance; entries are added in onActivityCreated and removed
             * when the activity is destroyed.
             */
            HashMap<Activity,ActivityHookImplementation> hooks = new HashMap<>();

            /**
             * Minimal settings holding only the layout: onFrameworkCreated then reads is_anim as
             * false and intercept_touch as its default true.
             */
            public static Bundle build(int loaderLayout) {
                Bundle result = new Bundle();
                result.putInt("lyt", loaderLayout);
                return result;
            }


      //تابعی که در شروع کار فراخوانی می شود باعث ظاهر شدن لودینگ روی صفحه را فراهم میکند
            public void showOverlay(Activity activity) {
                // Unregistered activities are ignored. The overlay view must already exist, which
                // means the hook's onCreate has run. For example, two overlapping tasks call this
                // twice: the first shows the overlay and starts the animation, and the second only
                // raises the count to 2.
                if(hooks.get(activity)!=null) {
                    if (hooks.get(activity).loaderCount == 0) {
                        hooks.get(activity).overlay.setVisibility(View.VISIBLE);
                        if (isAnimation) {
                            startAnimation(activity);
                        }
                    }
                    hooks.get(activity).loaderCount++;
                }
            }


      //توبع زیر باعث برقراری انیمیشن در هنگام اجرای کار روی صفحه می شود

            protected void startAnimation(Activity activity) {
                // With no frames there is nothing to show, and this check also keeps the array
                // index below in range.
                if (animationImages == null || animationImages.length == 0) { return; }
                // The image view and runnable exist only if the hook's onCreate ran with animation
                // enabled.
                if(hooks.get(activity)!=null&&hooks.get(activity).animationImageView!=null&&hooks.get(activity).updateLogoRunnable!=null) {
                    hooks.get(activity).imageIndex = 0;
                    hooks.get(activity).animationImageView.setImageResource(animationImages[hooks.get(activity).imageIndex]);
                    // Shows frame 0 and then schedules the first step. The runnable reposts
                    // itself, so this single post keeps the loop going until removeCallbacks.
                    handler.postDelayed(hooks.get(activity).updateLogoRunnable, timespace);
                }
            }
    //تابع زیر هنگام پایان انجام کار پس زمینه استفاده میشود


            protected void stopAnimation(Activity activity) {
                // Removing this activity's pending runnable ends its self-reposting loop, leaving
                // the current frame shown.
                if(hooks.get(activity)!=null&&hooks.get(activity).updateLogoRunnable != null)
                    handler.removeCallbacks(hooks.get(activity).updateLogoRunnable);
            }


      //تابع زیر باعث حذف پوشش بر روی صفحه و یا کاهش منابع اختصاص داده شده به پوشش و پردازش آن می شود
            public void hideOverlay(Activity activity) {
                // The counter never drops below zero, so an extra hide leaves it at 0. For
                // example, with a count of 2 one hide gives 1 and the overlay stays visible; a
                // second hide gives 0, which hides it and stops the animation.
                if(hooks.get(activity)!=null&&hooks.get(activity).loaderCount > 0) {
                    hooks.get(activity).loaderCount--;
                }
                if(hooks.get(activity)!=null&&hooks.get(activity).loaderCount == 0) {
                    hooks.get(activity).overlay.setVisibility(View.GONE);
                    if (isAnimation) {
                        stopAnimation(activity);
                    }
                }
            }


    //امکان اضافه کردن یک پوشش به یک فریم ورک در زمان ساخت فریم ورک:
            //برای اضافه کردن از ساز و کار افزودن ماژول استفاده می شود

            @Override
            public void onFrameworkCreated(Bundle parameters, Application application, MockFooFramework framework) {
                // Bundle.getInt gives 0 for a missing key, so a Bundle without "lyt" passes layout
                // id 0 to the inflater.
                this.loaderLayout = parameters.getInt("lyt");
                this.isAnimation = parameters.getBoolean("is_anim");
                if (isAnimation) {
                    animationViewId = parameters.getInt("anim_view_id");
                    animationImages = parameters.getIntArray("anim_images");
                    timespace = parameters.getLong("anim_timespace");
                }
                // A Bundle from the static build() lacks the key, so touch blocking keeps its
                // true default.
                interceptTouch = parameters.getBoolean("intercept_touch", true);
            }

            @Override
            public void onActivityCreated(MockFooActivityState activityState, Activity activity, Bundle savedInstanceState) {
                // One hook per activity instance. It is attached to the activity state so
                // lifecycle calls reach it, and kept in the map so show and hide can find it by
                // activity.
                ActivityHookImplementation implementation = new ActivityHookImplementation();
                activityState.addHook(implementation);
                hooks.put(activity,implementation);
            }


            //متصل کننده تنظیمات بر اساس علاقه کاربر به ماژول

            public static class Builder {

                private boolean isAnimation = false;
                private boolean interceptTouch = true;
                private int animationViewId = 0;
                /**
                 * Stays 0 with the layout-only constructor, which leaves animation off.
                 */
                private long timespace;
                private boolean devMode = false;

                private int loaderLayout;
                private int[] animationImages;

                /**
                 * Layout-only builder: animation stays off and touch interception stays on.
                 */
                public Builder(int loaderLayout) {
                    this.loaderLayout = loaderLayout;
                }

                /**
                 * Turns animation on. The images are drawable resource ids shown in turn inside
                 * animationViewId, one every timespace milliseconds.
                 */
                public Builder(int loaderLayout, int animationViewId, int[] animationImages,long timespace) {
                    this.loaderLayout = loaderLayout;
                    this.isAnimation = true;
                    this.animationViewId = animationViewId;
                    this.animationImages = animationImages;
                    this.timespace=timespace;
                }

                /**
                 * Writes every key that onFrameworkCreated reads, so a Bundle from here replaces
                 * all of its defaults.
                 */
                public Bundle build() {
                    Bundle result = new Bundle();
                    result.putInt("lyt", loaderLayout);
                    result.putInt("anim_view_id", animationViewId);
                    result.putBoolean("is_anim", isAnimation);
                    result.putBoolean("intercept_touch", interceptTouch);
                    result.putBoolean("dev_mode", devMode);
                    result.putIntArray("anim_images", animationImages);
                    result.putLong("anim_timespace", timespace);
                    return result;
                }
            }

            /**
             * Receives the overlay view once, right after it is added to the activity.
             */
            public interface OverlayListener {
                public void onViewCreated(View view);
            }

            /**
             * The activity must already be registered by onActivityCreated, or the lookup yields
             * null. The listener only takes effect if it is set before the hook's onCreate,
             * because it is consulted only there.
             */
            public void setListener(Activity activity, OverlayListener listener) {
                hooks.get(activity).listener = listener;
            }

            /**
             * Per-activity state: the overlay view, its show counter, the animation view and the
             * frame index. It reads the enclosing feature's settings and shares its handler.
             */
            private final class ActivityHookImplementation implements ActivityHook {
                View overlay;
                int loaderCount = 0;
                OverlayListener listener;
                ImageView animationImageView;
                Runnable updateLogoRunnable;

                int imageIndex = 0;




    //محل درج پوشش بر روی صفحه، درج می کند پوشش این پوشش را بر روی صفحه
                @Override
                public void onCreate(final Activity activity, Bundle savedInstanceState) {
                    // The null check keeps the overlay from being inflated and added a second time
                    // if onCreate runs again on the same hook.
                    if (overlay == null) {
                        // Inflated without a parent. addContentView below gives it MATCH_PARENT in
                        // both directions, so it covers the whole content area.
                        overlay = activity.getLayoutInflater().inflate(loaderLayout, null);
                        overlay.setVisibility(View.GONE);
                        if (interceptTouch) {
                            // Consuming every touch blocks the views beneath. A GONE view receives
                            // no touches, so this acts only while the overlay is shown.
                            overlay.setOnTouchListener((v, event) -> true);
                        }
                        if(isAnimation) {
                            animationImageView = overlay.findViewById(animationViewId);
                            // The lambda reads the field at run time, which by then holds this
                            // same runnable, so each run schedules the next.
                            updateLogoRunnable=()->{
                                updateLogo(activity);
                                handler.postDelayed(updateLogoRunnable, timespace);
                            };

                        }
                        activity.addContentView(overlay, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        if (listener != null) {
                            listener.onViewCreated(overlay);
                        }
                    }
                }

                @Override
                public void onResume(Activity activity) {

                }

                @Override
                public void onStart(Activity activity) {

                }

                @Override
                public void onPause(Activity activity) {

                }

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

                }

                @Override
                public void onSaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onStop(Activity activity) {

                }

                @Override
                public void onDestroy(Activity activity) {
                    // Stops pending frame steps so the shared handler no longer touches this
                    // activity. Dropping the map entry then makes later show and hide calls for it
                    // do nothing.
                    if (updateLogoRunnable != null) {
                        handler.removeCallbacks(updateLogoRunnable);
                    }
                    hooks.remove(activity);
                }

                @Override
                public void onConfigurationChanged(Activity activity, Configuration newConfig) {

                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

                }
            }


    //تابع زیر باعث بروزرسانی لوگو بر روی پوشش می شود

            private void updateLogo(Activity activity) {
                // Advances one frame and wraps to 0 after the last. With 3 images the index runs
                // 0, 1, 2, 0.
                if (animationImages == null || animationImages.length == 0||activity==null) { return; }
                if(hooks.get(activity)!=null&&hooks.get(activity).animationImageView!=null) {
                    hooks.get(activity).imageIndex++;
                    if (hooks.get(activity).imageIndex > animationImages.length - 1) hooks.get(activity).imageIndex = 0;
                    hooks.get(activity).animationImageView.setImageResource(animationImages[hooks.get(activity).imageIndex]);
                }
            }


        }
