/*
 * Feeds a ViewPager with one banner page per entity, each showing the entity's image and title and
 * reporting taps to a listener. instantiateItem builds and attaches a page, destroyItem detaches
 * it, and isViewFromObject matches pages by identity because the page view itself is used as the
 * key object. getItemPosition returns POSITION_NONE, so the pager rebuilds every page after
 * notifyDataSetChanged.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.rayui.FFTextView;

public class EntityBannerAdapter extends PagerAdapter {
    private ArrayList<Entity> entityBanners;
    private ViewPager headerPager;
    private OnCallbackListener listener;

    public EntityBannerAdapter(ArrayList<Entity> entityBanners, ViewPager headerPager, OnCallbackListener listener) {
        this.entityBanners = entityBanners;
        this.headerPager = headerPager;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return entityBanners != null ? entityBanners.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated with the pager as parent for layout params but not attached; attachment happens
        // at container.addView below.
        View view = layoutInflater.inflate(R.layout.item_entity_banner, headerPager, false);

        final Entity entity = entityBanners.get(position);
        CustomImageView headerImage = (CustomImageView) view.findViewById(R.id.header_image);
        FFTextView headerTitle = (FFTextView) view.findViewById(R.id.header_title);

        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageHandler.loadImage(entityBanners.get(position).getImageUrl(),R.drawable.item_news_banners_placeholder, headerImage);
        headerTitle.setText(entityBanners.get(position).getTitle());

        // The pager expects the page to be in the container before instantiateItem returns.
        container.addView(view);

        // Taps are ignored when no listener was given.
        view.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onEntitySelected(entity);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as no longer present, so a data change rebuilds all pages instead
        // of keeping stale ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return object == view;
    }

    /**
     * Receives the entity behind a tapped banner.
     */
    public interface OnCallbackListener {
        void onEntitySelected(Entity entity);
    }
}
