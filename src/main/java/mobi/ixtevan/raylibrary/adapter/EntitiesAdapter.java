/*
 * Shows a paged list of entities in a RecyclerView, with an optional trailing loader row that
 * signals more data to come. The row list mixes Entity objects with ListLoaderItem markers, and
 * getItemViewType picks the row kind from each object's class. For entity rows, onCreateViewHolder
 * chooses a small or large layout from entityStyle, which is fixed once in the constructor.
 * setList replaces every row, while addToList drops the old loader and appends a page. Tapping a
 * row either opens the entity's external link (app-link mode) or opens a profile screen chosen by
 * the feature name.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CommunityProfileActivity;
import mobi.ixtevan.raylibrary.activity.MentorProfileActivity;
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem;
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.rayui.FFTextView;

public class EntitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOADER = 1;
    private static final int TYPE_ENTITY = 2;
    private Context mContext;
    /**
     * Holds both Entity rows and ListLoaderItem placeholders, which is why it is typed as Object
     * rather than Entity.
     */
    private List<Object> entities = new ArrayList<>();
    private boolean isAppLink;
    /**
     * Stays empty unless the Feature constructor is used; openEntity routes on it, and an empty
     * name sends every tap to the community profile.
     */
    private String featureName = "";
    /**
     * 2 selects the large card layout; any other value, here always 1 otherwise, selects the small
     * row layout.
     */
    private int entityStyle;

    public EntitiesAdapter(Context context, boolean isAppLink) {
        this.mContext = context;
        this.isAppLink = isAppLink;
        // Without a Feature the small layout is used and featureName stays empty.
        entityStyle = 1;
    }

    public EntitiesAdapter(Context context, boolean isAppLink, Feature feature) {
        this.mContext = context;
        this.isAppLink = isAppLink;
        // Feature customization 2 switches every entity row to the large card layout; feature must
        // be non-null because its methods are called directly.
        entityStyle = (feature.hasCustomization(2)) ? 2 : 1;
        this.featureName = feature.getName();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, so ListLoaderItem markers get the loader layout.
        if (viewType == TYPE_LOADER) {
            return new ListLoaderViewHolder(layoutInflater.inflate(R.layout.item_loader, parent, false));
        } else {
            // All entity rows share one layout decided by entityStyle, which lets onBindViewHolder
            // cast the holder by the same test.
            if (entityStyle != 2) {
                return new SmallViewHolder(layoutInflater.inflate(R.layout.item_entity_small, parent, false));
            }
            return new LargeViewHolder(layoutInflater.inflate(R.layout.item_entity_large, parent, false));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loader rows carry no data, so there is nothing to bind.
        if (getItemViewType(position) == TYPE_LOADER) {
            return;
        }

        Entity entity = (Entity) entities.get(position);
        if (entityStyle != 2) {
            SmallViewHolder viewHolder = (SmallViewHolder) holder;
            if (entity != null) {
                // App-link rows show the name and a get button for an external link; other rows
                // show the title and an arrow, and the whole row opens a profile.
                if (isAppLink) {
                    viewHolder.domainName.setText(entity.getName());
                    // With neither link set there is nothing to open, so both the button and the
                    // arrow are hidden.
                    if (TextUtils.isEmpty(entity.getUrl()) && TextUtils.isEmpty(entity.getAndroidUrl())) {
                        viewHolder.getApp.setVisibility(View.GONE);
                        viewHolder.arrow.setVisibility(View.GONE);
                    } else {
                        viewHolder.getApp.setVisibility(View.VISIBLE);
                        viewHolder.arrow.setVisibility(View.GONE);
                        viewHolder.getApp.setOnClickListener(view -> {
                            String url;
                            // The general URL wins over the Android URL; if both are set, getUrl()
                            // is opened.
                            if (!TextUtils.isEmpty(entity.getUrl())) {
                                url = entity.getUrl();
                            } else {
                                url = entity.getAndroidUrl();
                            }
                            // ACTION_VIEW lets the system choose which installed app handles the
                            // parsed URL.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent);
                        });
                    }
                } else {
                    viewHolder.getApp.setVisibility(View.GONE);
                    viewHolder.arrow.setVisibility(View.VISIBLE);
                    viewHolder.domainName.setText(entity.getTitle());
                    viewHolder.layout.setOnClickListener(view -> openEntity(entity));
                }

                // The placeholder drawable is shown in place of the entity's image while or if it
                // cannot load.
                ImageHandler.loadImage(entity.getImageUrl(), R.drawable.item_news_banners_placeholder, viewHolder.imageIcon);
            }
        } else {
            LargeViewHolder viewHolder = (LargeViewHolder) holder;
            if (entity != null) {
                viewHolder.mentorName.setText(entity.getTitle());
                viewHolder.container.setOnClickListener(view -> openEntity(entity));
                ImageHandler.loadImage(entity.getImageUrl(), R.drawable.item_news_banners_placeholder, viewHolder.mentorImage);

                // A null or empty bio hides the bio view, so cards without a bio collapse to image
                // and title.
                if (TextUtils.isEmpty(entity.getBio())) {
                    viewHolder.mentorBio.setVisibility(View.GONE);
                } else {
                    viewHolder.mentorBio.setVisibility(View.VISIBLE);
                    viewHolder.mentorBio.setText(entity.getBio());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not an Entity, the ListLoaderItem marker included, is treated as a
        // loader row.
        Object o = entities.get(position);
        if (o instanceof Entity) {
            return TYPE_ENTITY;
        }
        return TYPE_LOADER;
    }

    private void openEntity(Entity entity) {
        // Mentor and class features share the mentor profile screen and pass the feature name on;
        // any other name, empty included, opens the community profile.
        if (featureName.equals("mentor_profiles") || featureName.equals("classes")) {
            MentorProfileActivity.openNewInstance(mContext, entity, featureName);
        } else {
            CommunityProfileActivity.openNewInstance(mContext, entity);
        }
    }

    /**
     * Replaces all rows and redraws the whole list; with canAddMore a loader row is appended at
     * the end.
     */
    public void setList(List<Entity> list, boolean canAddMore) {
        entities.clear();
        entities.addAll(list);

        if (canAddMore) {
            entities.add(new ListLoaderItem());
        }
        notifyDataSetChanged();
    }

    /**
     * Reads the last row, so the list must already hold at least one row when this is called.
     */
    public void addToList(List<Entity> list, boolean canAddMore) {
        int position = entities.size() - 1;
        // The old loader is removed first so the new page follows directly after the last entity.
        if (entities.get(position) instanceof ListLoaderItem) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
        int start = entities.size();
        entities.addAll(list);

        if (canAddMore) {
            entities.add(new ListLoaderItem());
        }
        // What was added is inserted after the rows kept. Example: 10 entities plus a loader,
        // then 5 new items with more to come, removes row 10 and inserts 6 rows from 10.
        notifyItemRangeInserted(start, entities.size() - start);
    }


    /**
     * Holder for the small row layout; its views are looked up once by ID when the row is created.
     */
    public static class SmallViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout layout;
        private FFTextView domainName;
        private RoundedImageView imageIcon;
        private View arrow;
        private FFTextView getApp;

        SmallViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (ConstraintLayout) itemView.findViewById(R.id.layout);
            domainName = (FFTextView) itemView.findViewById(R.id.lbl_name);
            imageIcon = (RoundedImageView) itemView.findViewById(R.id.img_domain_icon);
            arrow = itemView.findViewById(R.id.imageView_arrow);
            getApp = (FFTextView) itemView.findViewById(R.id.textView_get);
        }
    }

    /**
     * Holder for the large card layout, holding the card, image, title and bio views.
     */
    public static class LargeViewHolder extends RecyclerView.ViewHolder {
        private MaterialCardView container;
        private ImageView mentorImage;
        private TextView mentorName;
        private TextView mentorBio;

        LargeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = (MaterialCardView) itemView.findViewById(R.id.cardContainer);
            this.mentorImage = (ImageView) itemView.findViewById(R.id.mentorImage);
            this.mentorName = (TextView) itemView.findViewById(R.id.mentorName);
            this.mentorBio = (TextView) itemView.findViewById(R.id.mentorBio);
        }
    }
}
