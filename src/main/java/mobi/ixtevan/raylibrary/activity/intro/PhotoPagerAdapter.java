/*
 * Supplies the intro pager with one PhotoFragment per IntroImage, in list order, and reports the
 * list's size as the page count.
 */
package mobi.ixtevan.raylibrary.activity.intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import mobi.ixtevan.raylibrary.appconfiguration.IntroImage;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is held by reference, and getCount reads its size on every call.
     */
    private final List<IntroImage> introImages;

    public PhotoPagerAdapter(List<IntroImage> introImages, FragmentManager fragmentManager) {
        // With this behaviour only the visible page reaches the resumed state; the other pages
        // stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.introImages = introImages;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for the position yet;
        // existing ones are reused from the fragment manager.
        return PhotoFragment.newInstance(introImages.get(position));
    }

    @Override
    public int getCount() {
        return introImages.size();
    }
}
