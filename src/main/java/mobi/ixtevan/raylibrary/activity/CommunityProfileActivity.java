/*
 * Shows one community entity's profile: header image, title text, HTML description, website, phone
 * number, a contact button and an optional location row. openNewInstance passes the entity as a
 * serializable extra and preGUI reads it back. GUI then looks up the views, and postGUI fills them
 * and sets the tap handlers. Tapping the header opens a zoomable image, the phone opens the
 * dialer, and the contact button opens SendEmailDialog with groupInfo. When the entity has a
 * location, tapping the location row starts CommunityMapActivity with that location.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.SendEmailDialog;
import mobi.ixtevan.rayui.FFTextView;

public class CommunityProfileActivity extends RayBaseActivity {

    /**
     * Extra key used by both openNewInstance and preGUI.
     */
    private static final String ARG_ENTITY = "ARG_ENTITY";

    private Entity entity;
    private FFTextView titleFieldTextView;
    private FFTextView phoneFieldTextView;
    private FFTextView descriptionFieldTextView;
    private FFTextView webFieldTextView;
    private FFTextView locationTextView;
    private CustomImageView headerImageView;

    private FloatingActionButton fabContact;

    /**
     * Arguments for the email dialog. It is built only when the entity has an email.
     */
    private Bundle groupInfo;

    /**
     * If context or entity is null, nothing starts and nothing is reported.
     */
    public static void openNewInstance(Context context, Entity entity) {
        if (context != null && entity != null) {
            Intent intent = new Intent(context, CommunityProfileActivity.class);
            intent.putExtra(ARG_ENTITY, entity);
            context.startActivity(intent);
        }
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        this.entity = (Entity) getIntent().getSerializableExtra(ARG_ENTITY);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        this.titleFieldTextView = findViewById(R.id.textView_title);
        this.descriptionFieldTextView = findViewById(R.id.textView_description);
        this.webFieldTextView = findViewById(R.id.textView_web);
        this.phoneFieldTextView = findViewById(R.id.textView_phone);
        this.headerImageView = findViewById(R.id.imageView_header);
        this.locationTextView = findViewById(R.id.textView_location);
        this.fabContact = findViewById(R.id.fabContact);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // The contact button is shown only when the email is non-empty, and groupInfo is filled
        // only in that branch. The id is stored as a string, so an id of 42 becomes "42".
        if (!TextUtils.isEmpty(this.entity.getEmail())) {
            this.fabContact.setVisibility(View.VISIBLE);
            this.groupInfo = new Bundle();
            groupInfo.putString("image", this.entity.getImageUrl());
            groupInfo.putString("title", this.entity.getTitle());
            groupInfo.putString("id", String.valueOf(this.entity.getId()));
            groupInfo.putBoolean("is_community", true);
        } else {
            this.fabContact.setVisibility(View.GONE);
        }

        this.fabContact.setOnClickListener(view -> { showEmailDialog(); });

        this.headerImageView.setImageUrl(this.entity.getImageUrl(), R.drawable.item_news_banners_placeholder);
        this.headerImageView.setOnClickListener(v -> ImageZoomInOutActivity.openImage(mContext, this.entity.getTitle(), this.entity.getImageUrl()));

        if (this.entity.getEntityLocation() != null) {
            titleFieldTextView.setText(this.entity.getEntityLocation().getLocationName());
        }

        titleFieldTextView.setText(this.entity.getLocation());
        // A null result from HtmlUtils hides the description. Any other result, even an empty one,
        // is shown.
        Spanned description = HtmlUtils.htmlToString(this.entity.getDescription());
        if (description == null) {
            descriptionFieldTextView.setVisibility(View.GONE);
        } else {
            descriptionFieldTextView.setVisibility(View.VISIBLE);
            descriptionFieldTextView.setText(description);
        }

        // Hidden by default. checkLocationAndAddListener shows it again when the entity has a
        // location.
        locationTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(this.entity.getUrl())) {
            webFieldTextView.setText(this.entity.getUrl());
            // Linkify turns any web addresses in the text into tappable links.
            Linkify.addLinks(webFieldTextView, Linkify.WEB_URLS);
        } else {
            webFieldTextView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.entity.getPhoneNumber())) {
            this.phoneFieldTextView.setText(this.entity.getPhoneNumber());
        } else {
            this.phoneFieldTextView.setVisibility(View.GONE);
        }

        phoneFieldTextView.setOnClickListener(v -> {
            Uri number = Uri.parse("tel:" + CommunityProfileActivity.this.entity.getPhoneNumber());
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(callIntent);
        });

        // Adding listener to location item.
        checkLocationAndAddListener();
    }

    /**
     * Reached only through the contact button, which is visible only when postGUI has built
     * groupInfo.
     */
    private void showEmailDialog() {
        FragmentManager fm = getSupportFragmentManager();
        SendEmailDialog sendEmailDialog = new SendEmailDialog();
        sendEmailDialog.setArguments(this.groupInfo);
        sendEmailDialog.show(fm, "fragment_contact_form");
    }

    // Checks the location object and add listenrs to that item.
    private void checkLocationAndAddListener() {
        if (this.entity.getEntityLocation() != null) {
            this.locationTextView.setVisibility(View.VISIBLE);
            locationTextView.setOnClickListener(v -> {
                Intent communityMapIntent = new Intent(mContext, CommunityMapActivity.class);
                communityMapIntent.putExtra("company_name", entity.getTitle());
                communityMapIntent.putExtra("company_icon", entity.getIconUrl());
                // The location object goes into the intent as a serializable extra, which
                // CommunityMapActivity.preGUI casts back to Location.
                communityMapIntent.putExtra("location_object", entity.getEntityLocation());
                startActivity(communityMapIntent);
            });
        }
    }

    /* build the toolbar */
    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title is the entity's title, so this reads the entity field set in preGUI.
        return new ToolbarConfig(this.entity.getTitle(), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_community_profile;
    }

}
