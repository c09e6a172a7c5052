/*
 * Shows one entity's profile: a header image, title and bio, plus availability and description
 * when present, and a mail button that opens a contact dialog when the entity has an email.
 * openNewInstance packs the entity and feature name into the intent, and preGUI reads them back.
 * GUI binds the views, and postGUI fills them from the entity, so postGUI relies on both earlier
 * steps having run. The feature name also sets the toolbar title and the analytics feature name.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.SendEmailDialog;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Activity used to display all information about a person as a mentor.(Eg.: Title, Available, Biography)
 */
public class MentorProfileActivity extends RayBaseActivity {

    /**
     * Intent extra keys shared by openNewInstance and preGUI; both sides must use the same
     * strings.
     */
    private static final String ARG_ENTITY = "ARG_ENTITY";
    private static final String ARG_FEATURE_NAME = "ARG_FEATURE_NAME";

    private HeaderImageView headerImage;
    private FFTextView titleField;
    private FFTextView bioField;
    private FFTextView availabilityField;
    private FFTextView descriptionField;
    private FloatingActionButton fabAction;

    /**
     * Read from the intent in preGUI and used without a null check by every fill method, so the
     * activity expects to be started with an entity, as openNewInstance ensures.
     */
    private Entity entity;
    private String featureName;


    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_mentor_profile;
    }

    /**
     * @param context     calling activity
     * @param entity      current entity
     * @param featureName current selected feature.
     */
    public static void openNewInstance(Context context, Entity entity, String featureName) {
        // Does nothing when context or entity is null, so this path never starts the screen
        // without an entity; a null featureName is still passed on.
        if (context != null && entity != null) {
            Intent intent = new Intent(context, MentorProfileActivity.class);
            intent.putExtra(ARG_ENTITY, entity);
            intent.putExtra(ARG_FEATURE_NAME, featureName);
            context.startActivity(intent);
        }
    }

    //region Implement methods

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        entity = (Entity) getIntent().getSerializableExtra(ARG_ENTITY);
        featureName = getIntent().getStringExtra(ARG_FEATURE_NAME);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        headerImage = findViewById(R.id.imageView_header);
        titleField = findViewById(R.id.textView_title);
        bioField = findViewById(R.id.textView_bio);
        availabilityField = findViewById(R.id.textView_availability);
        descriptionField = findViewById(R.id.textView_description);
        fabAction = findViewById(R.id.fabAction);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        bioField.setText(entity.getBio());
        titleField.setText(entity.getTitle());

        headerImage.setImageUrl(entity.getImageUrl(), R.drawable.item_news_banners_placeholder);
        setDescription();
        checkLocation();
        setupMentorOrClassesMode();
    }


    /**
     * Method which checks if the current entity has description.
     */
    private void setDescription() {
        if (!TextUtils.isEmpty(entity.getDescription())) {
            descriptionField.setVisibility(View.VISIBLE);
            // Newlines become <br> before HTML conversion, because HTML rendering would otherwise
            // collapse them; "Line one\nLine two" shows as two lines.
            Spanned description = HtmlUtils.htmlToString(entity.getDescription().replace("\n", "<br>"));
            descriptionField.setText(description);
        } else {
            descriptionField.setVisibility(View.GONE);
        }
    }

    /**
     * Picks mail mode or plain mode by whether the entity has an email. In mail mode the
     * description loses its padding and the floating button shows a mail icon. The bundle of
     * image, title, bio, id and is_community=false is built once, and each click shows a new
     * SendEmailDialog with it.
     */
    private void setupMentorOrClassesMode() {
        if (!TextUtils.isEmpty(entity.getEmail())) {
            descriptionField.setPadding(0, 0, 0, 0);
            Bundle bundle = new Bundle();
            bundle.putString("image", entity.getImageUrl());
            bundle.putString("title", entity.getTitle());
            bundle.putString("bio", entity.getBio());
            bundle.putString("id", String.valueOf(entity.getId()));
            bundle.putBoolean("is_community", false);
            fabAction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_outline_mail_24));
            fabAction.show();
            fabAction.setOnClickListener(v -> {
                FragmentManager manager = getSupportFragmentManager();
                SendEmailDialog fragment = new SendEmailDialog();
                fragment.setArguments(bundle);
                fragment.show(manager, "fragment_contact_form");
            });
        } else {
            fabAction.hide();
            // Converts 16 dp to pixels, with +0.5 rounding to the nearest: at density 2.0 this is
            // 32.5, cast to 32 px; at density 1.5 it is 24.5, cast to 24 px.
            int dpLowerBound = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
            descriptionField.setPadding(0, 0, 0, dpLowerBound);
        }
    }

    /**
     * Method which checks if the current entity has availability.
     */
    private void checkLocation() {
        // The field is only hidden here and never set visible, so its visible state comes from the
        // layout.
        if (!TextUtils.isEmpty(entity.getAvailability())) {
            availabilityField.setText(entity.getAvailability());
        } else {
            availabilityField.setVisibility(View.GONE);
        }

    }

    //endregion

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The title is the display name looked up from the feature name given at launch.
        return new ToolbarConfig(Feature.getDisplayNameByName(featureName), RayToolbar.Type.SUB, true);
    }


    @Override
    public String getAnalyticsFeatureName() {
        return featureName;
    }

}
