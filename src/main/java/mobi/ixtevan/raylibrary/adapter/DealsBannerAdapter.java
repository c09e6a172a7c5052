/*
 * Pages a ViewPager through deal banners. instantiateItem builds each page on demand: it inflates
 * the banner, loads its image and title, and makes a tap open DealDetailsActivity with that deal.
 * The page view serves as its own key object and is removed again in destroyItem.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DealDetailsActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.rayui.FFTextView;

/**
 * The featured deals at the top of the deals screen, one page each; tapping one opens the deal.
 */
public class DealsBannerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Deal> deals;
    private final ViewPager headerPager;

    public DealsBannerAdapter(Context context, ArrayList<Deal> deals, ViewPager headerPager) {
        this.context = context;
        this.deals = deals;
        this.headerPager = headerPager;
    }

    @Override
    public int getCount() {
        return deals != null ? deals.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The pager supplies the layout params; attachToRoot is false because addView below adds
        // the page.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_entity_banner, headerPager, false);
        final Deal deal = deals.get(position);
        CustomImageView headerImage = view.findViewById(R.id.header_image);
        FFTextView headerTitle = view.findViewById(R.id.header_title);

        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageHandler.loadImage(deal.getImageUrl(), R.drawable.item_news_banners_placeholder, headerImage);
        headerTitle.setText(deal.getTitle());

        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, DealDetailsActivity.class);
            // The Deal object travels as an extra, so it has to be Parcelable or Serializable for
            // this call to compile.
            intent.putExtra("deal", deal);
            context.startActivity(intent);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a changed
        // deal list always redraws.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough.
        return object == view;
    }
}
