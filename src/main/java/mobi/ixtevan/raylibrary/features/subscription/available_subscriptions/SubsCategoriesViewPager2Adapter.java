/*
 * Pages a ViewPager2 through a fixed list of fragments.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per subscription category; the pages are built by the caller before the adapter is set.
 */
public class SubsCategoriesViewPager2Adapter extends FragmentStateAdapter {
    /**
     * Page order is list order, so fill it completely before the adapter is attached.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public SubsCategoriesViewPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void addFrag(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addFragToStart(Fragment fragment) {
        // Shifts every existing page one position to the right; for example, pages A and B become
        // X, A and B.
        fragments.add(0, fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The page count always equals the number of fragments added.
        return fragments.size();
    }
}
