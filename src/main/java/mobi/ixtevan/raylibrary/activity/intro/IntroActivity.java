/*
 * Shows the tutorial pages from AppConfig.tutorialScreens in a swipeable pager with a dot
 * indicator, then opens MainActivity and finishes. AppConfig.isTutorialsFullScreenStyle decides
 * the layout, the window flags and the indicator styling. It also decides where the skip/continue
 * control lives: the tv_next text view in full-screen style, the toolbar's right text otherwise.
 * Showing the screen turns off the stored should-show-intro preference.
 */
package mobi.ixtevan.raylibrary.activity.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.color.MaterialColors;
import com.viewpagerindicator.CirclePageIndicator;

import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class IntroActivity extends RayBaseActivity {

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig("", RayToolbar.Type.SUB, false);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        // The same flag is tested again in preGUI and in the pager setup, so the choice of layout,
        // window flags and control must agree.
        if (AppConfig.isTutorialsFullScreenStyle()) {
            return R.layout.activity_fullscreen_intro;
        }
        return R.layout.activity_intro;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (AppConfig.isTutorialsFullScreenStyle()) {
            // Android accepts requestWindowFeature only before the content view is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        // The preference is written only while it is still true.
        if (S.prefs.isShouldShowIntro()) {
            S.prefs.setShouldShowIntro(mContext, false);
        }

        if (!AppConfig.isTutorialsFullScreenStyle()) {
            // This is the initial toolbar action; the page listener replaces its text as the user
            // swipes.
            toolbar.setRightText(getString(R.string.skip), false, view -> openNextScreen());
        }

        setPhotosPager();
    }


    private void setPhotosPager() {

        // The adapter creates one PhotoFragment per IntroImage, in list order.
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(AppConfig.tutorialScreens, getSupportFragmentManager());

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        TextView fullScreenNextTextView = (TextView) findViewById(R.id.tv_next);

        // findViewById returns null when the inflated layout has no tv_next, so the click handler
        // and later label updates are skipped then.
        if (fullScreenNextTextView != null) {
            fullScreenNextTextView.setOnClickListener(view -> openNextScreen());
        }

        pager.setAdapter(photoPagerAdapter);

        indicator.setViewPager(pager);

        // Full-screen style only enlarges the dots. The other style takes fill and page colours
        // from theme attributes and draws no outline.
        if (AppConfig.isTutorialsFullScreenStyle()) {
            indicator.setRadius(15f);
        } else {
            indicator.setFillColor(MaterialColors.getColor(indicator, R.attr.colorOnSurface));
            indicator.setPageColor(MaterialColors.getColor(indicator, R.attr.colorOnSurfaceVariant));
            indicator.setStrokeWidth(0);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // onPageScrolled fires repeatedly during a drag with the left-hand page's
                // position, so the label follows the swipe. For example, with 3 screens, position
                // 2 gives the continue text.
                String rightText;

                // The last page offers "continue" instead of "skip"
                if (position == (AppConfig.tutorialScreens.size() - 1)) {
                    rightText = getString(R.string.verb__continue);
                } else {
                    rightText = getString(R.string.skip);
                }

                if (AppConfig.isTutorialsFullScreenStyle()) {
                    if (fullScreenNextTextView != null) {
                        fullScreenNextTextView.setText(rightText);
                    }
                } else {
                    toolbar.setRightText(rightText, false, view -> openNextScreen());
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * finish removes the intro from the back stack, so Back from MainActivity does not return
     * here.
     */
    private void openNextScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
