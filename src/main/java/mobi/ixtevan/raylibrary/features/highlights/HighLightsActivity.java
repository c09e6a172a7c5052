/*
 * Displays a swipeable pager of highlight cards passed in through the launching intent, starting
 * at the chosen card, and hands a card back to the caller when one is opened. preGUI reads the
 * list and the start position before GUI builds the adapter. The activity passes itself to the
 * adapter both as host and as DownloadingInterface, so the start and end of a download show and
 * hide the loader.
 */
package mobi.ixtevan.raylibrary.features.highlights;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.HighlightsAdapter;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class HighLightsActivity extends RayBaseActivity implements DownloadingInterface {

    public static String ARG_CARDS = "ARG_CARDS";
    public static String ARG_SELECTED_CARD_POSITION = "ARG_SELECTED_CARD_POSITION";
    public static int HighlightRequestCode = 753;

    private List<Card> highlights;
    private int selectedCardPosition;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        // Unchecked cast. The extra must hold a List of Card, and highlights is null if the extra
        // is absent.
        highlights = (List<Card>) getIntent().getSerializableExtra(ARG_CARDS);
        // Defaults to the first card, position 0.
        selectedCardPosition = getIntent().getIntExtra(ARG_SELECTED_CARD_POSITION,0);
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        HighlightsAdapter viewPagerAdapter = new HighlightsAdapter(this, highlights, this);
        viewPager.setAdapter(viewPagerAdapter);
        // Passing false jumps straight to the position without a scroll animation.
        viewPager.setCurrentItem(selectedCardPosition, false);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.highlight), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_highlight;
    }

    @Override
    public void downloading() {
        showLoader();
    }

    @Override
    public void doneDownloading() {
        hideLoader();
    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int requestCode) {
        // Any denial, whatever the requestCode, only shows a long toast naming the app. Nothing is
        // retried.
        Toast.makeText(mContext, getString(R.string.permission__to_save_files, AppConfig.appName), Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the card under the key CARD with RESULT_OK and closes, leaving the launching screen
     * to act on it.
     */
    public void openFeature(Card card) {
        Intent in = new Intent();
        in.putExtra("CARD", card);
        setResult(RESULT_OK, in);
        finish();
    }
}
