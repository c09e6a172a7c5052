/*
 * Lets the user write a new feed post or edit an existing one, attach images and videos, and
 * submit it through a presenter. A Feed passed in the intent switches the screen to edit mode. In
 * that mode its text, media and blur flag are prefilled, removing a prefilled item queues its
 * media id for deletion, and submit calls onEditClicked instead of onPostClicked. Newly picked
 * media come back from RayMediaPickerActivity, each shown as a thumbnail with its path collected
 * in filePaths. The presenter reports back through the View methods, and a successful result goes
 * to the static callback before the screen closes.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

import static mobi.ixtevan.raylibrary.utils.S.hideKeyboard;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.common.model.PostedBy;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.data.api.model.feed.FeedMedia;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;
import mobi.ixtevan.raylibrary.features.feed.data.FeedRepository;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.utils.media.MediaUtils;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class PostFeedActivity extends Hilt_PostFeedActivity implements PostFeedContract.View, MediaThumbnailView.Callback {
    /**
     * Intent extra keys: ARG_IMAGE_URL supplies the avatar URL, and ARG_FEED supplies a serialized
     * Feed that selects edit mode.
     */
    public static String ARG_IMAGE_URL = "image_url";
    public static String ARG_FEED = "feed";

    /**
     * Checked only against filePaths, so media already on an edited post do not count toward it.
     */
    public static final int MAX_MEDIA_UPLOADS = 10;
    /**
     * Static, so every instance shares it. It is read only in postFeedSuccess, and onDestroy
     * clears it so a finished screen stops referencing the listener.
     */
    public static Callback callback;

    public static final int MAX_MEDIA_UPLOAD_SIZE_MB = 400; //in MB
    public static final int MAX_VIDEO_UPLOAD_LENGTH_SECONDS = 60; //in seconds

    @Inject
    FeedRepository feedRepository;

    private LoaderView vLoader;
    private TextView vMessage;
    private View vContent;

    private RoundedImageView rvUserImage;
    private AppCompatImageView addImage;
    private EditText etContent;
    private AppCompatImageView ivExitContacts;
    private TextView tvPost;
    private TextView tvSelectedAmount;
    private LinearLayout mediaContainer;
    private SwitchCompat sensitiveContentSwitch;
    /**
     * Holds paths of media picked in this session, which are sent as uploads. filesToDelete holds
     * ids of the edited post's existing media that the user removed.
     */
    private final ArrayList<String> filePaths = new ArrayList<>();
    private final ArrayList<Integer> filesToDelete = new ArrayList<>();

    private PostFeedContract.Presenter presenter;
    private Feed feed;
    private String imageUrl;


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getIntent().hasExtra(ARG_IMAGE_URL)) {
            imageUrl = getIntent().getStringExtra(ARG_IMAGE_URL);
        }

        // When both extras are present, the feed's poster image replaces ARG_IMAGE_URL, but only
        // if the feed has a PostedBy.
        if (getIntent().hasExtra(ARG_FEED)) {
            feed = (Feed) getIntent().getSerializableExtra(ARG_FEED);
            PostedBy postedby = feed.getPostedBy();
            if (postedby != null) {
                imageUrl = postedby.getImage();
            }
        }
    }


    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Views are looked up first because the toolbar handlers, the media button and the edit
        // prefill all use them. setEditData needs mediaContainer, etContent and the switch already
        // bound.
        initViews();
        initPresenter();
        setupToolbar();
        setViews();
        if (feed != null) {
            setEditData();
        }

        S.showSoftKeyboard(mContext, etContent);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Resizing the window for the soft keyboard keeps the input area above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(feed == null ? R.string.create_post : R.string.edit_post), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_post_feed;
    }

    private void initPresenter() {
        // The new presenter is not kept here; the presenter field is only assigned in
        // setPresenter.
        new PostFeedPresenter(feedRepository).onViewAttached(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onViewStopped();
        callback = null;
    }

    private void initViews(){
        vLoader = findViewById(R.id.vLoader);
        vMessage = findViewById(R.id.vMessage);
        vContent = findViewById(R.id.vContent);

        rvUserImage= findViewById(R.id.rvUserImage);
        etContent = findViewById(R.id.etContent);
        ivExitContacts = findViewById(R.id.ivExitContacts);
        tvPost = findViewById(R.id.tvPost);
        tvSelectedAmount = findViewById(R.id.tvSelectedAmount);
        sensitiveContentSwitch = findViewById(R.id.sensitive_content_switch);
        addImage = findViewById(R.id.add_image);
        mediaContainer = findViewById(R.id.images_container);

        TextView maxsLabel = findViewById(R.id.max_uploads);
        // Fills the label template with MAX_MEDIA_UPLOADS, which is 10.
        maxsLabel.setText(getString(R.string.v1_feed_max_image_uploads, MAX_MEDIA_UPLOADS));
    }

    private void setupToolbar(){
        if (feed == null) {
            tvPost.setText(R.string.post);
            tvSelectedAmount.setText(R.string.create_post);
        } else {
            tvPost.setText(R.string.save);
            tvSelectedAmount.setText(R.string.edit_post);
        }

        // Submit is refused only when there is no trimmed text, no new media and no removed media,
        // so an edit that only deletes an attachment still goes through. The trimmed text is what
        // gets sent.
        tvPost.setOnClickListener(view -> {
            String content = etContent.getText().toString().trim();

            if (TextUtils.isEmpty(content) && filePaths.isEmpty() && filesToDelete.isEmpty()) {

                Toast.makeText(this, R.string.enter_a_description_text, Toast.LENGTH_SHORT).show();
                return;
            }
            hideKeyboard(this);
            // A null feed means create mode. Otherwise the edit carries the post id, the queued
            // deletions and any new uploads.
            if (feed == null) {
                presenter.onPostClicked(content, filePaths, isSensitiveContent());
            } else {
                presenter.onEditClicked(feed.getId(), content, filesToDelete, filePaths, isSensitiveContent());
            }
        });

        ivExitContacts.setOnClickListener(view -> {
            hideKeyboard(this);
            finish();
        });
    }

    private boolean isSensitiveContent() {
        return sensitiveContentSwitch.isChecked();
    }

    private void setViews() {
        ImageHandler.loadImage(imageUrl, R.drawable.small_profile_placeholder, rvUserImage);

        addImage.setOnClickListener(view -> {
            // Blocks the picker once 10 new items are queued, so the 11th tap shows a warning
            // instead.
            if (filePaths != null && filePaths.size() >= MAX_MEDIA_UPLOADS) {
                Toast.makeText(mContext, getString(R.string.feed_max_upload_waring), Toast.LENGTH_LONG).show();
                return;
            }
            openMediaPicker();
        });
    }

    private void setEditData() {
        if (feed.getBody() != null) {
            etContent.setText(feed.getBody());
        }

        // Cleared first so prefilled thumbnails never stack on ones already in the container.
        mediaContainer.removeAllViews();

        ArrayList<FeedMedia> feedMedias = feed.getFeedMedias();

        if (feedMedias != null && !feedMedias.isEmpty()) {
            for (FeedMedia media: feedMedias) {

                MediaThumbnailView thumbnail = new MediaThumbnailView(this);

                // Any media type other than IMAGE is shown as a video thumbnail.
                if (media.getMediaType() == MediaType.IMAGE) {

                    thumbnail.setImage(media.getMediaUrl(), this);

                } else {

                    thumbnail.setImageForVideo(media.getMediaUrl(), this);
                }

                mediaContainer.addView(thumbnail);
            }
        }

        // The post's blur flag sets the sensitive-content switch, which submit reads back through
        // isSensitiveContent.
        sensitiveContentSwitch.setChecked(feed.isBlurred());
    }

    private void openMediaPicker() {
        Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
        // Asks the picker to return the chosen file without uploading it. The request code 784 is
        // what onActivityResult matches.
        intent.putIntegerArrayListExtra("dialog_items", getDialogItems());
        intent.putExtra("should_upload", false);
        intent.putExtra("dialog_type", 1);
        startActivityForResult(intent, 784);
    }

    /**
     * Offers camera capture, image gallery and video gallery. VIDEO_TAKE is handled on return but
     * is not offered here.
     */
    public ArrayList<Integer> getDialogItems() {
        ArrayList<Integer> items = new ArrayList<>();
        items.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        items.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        items.add(RayMediaPickerActivity.MediaAction.VIDEO_GALLERY.getValue());

        return items;
    }

    @Override
    public void postFeedSuccess(Feed post) {
        if (post != null) {
            // Marks the post as a moderator's whenever the stored user profile has any moderator
            // settings.
            post.setModeratorPost(S.prefs.getUserProfile().getModeratorSettings() != null);

            // When the returned post lacks a poster, one is built from the stored user profile so
            // the callback gets a post it can display.
            if (post.getPostedBy() == null) {
                Profile profile = S.prefs.getUserProfile().getProfile();
                post.setPostedBy(new PostedBy(
                        profile.getUserId(),
                        profile.getFname(),
                        profile.getLname(),
                        profile.getImage(),
                        profile.getFullname(),
                        profile.getAbout(),
                        null
                ));
            }

            if (callback != null) {
                callback.onFeedAddOrEdit(post);
            }
        }
        // Finishes even when post is null, and in that case the callback is not invoked.
        finish();
    }

    @Override
    public void showContentLoading() {
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
        vLoader.setVisibility(View.VISIBLE);
    }


    @Override
    public void showLoadingComplete() {
        vContent.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    @Override
    public void postFeedFail() {
        // The no-argument form reports a failed new post rather than an edit.
        postFeedFail(false);
    }

    @Override
    public void postFeedApiError(String title, String message) {
        // A null or blank message, whitespace only included, shows no dialog at all.
        if (message == null || message.isBlank()) return; // Early return

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(mContext, R.style.AlertDialogTheme);
        dialog.setTitle(title);
        dialog.setMessage(message);

        dialog.setPositiveButton(mContext.getString(R.string.dismiss), (di, i) -> di.dismiss());

        dialog.show();
    }

    @Override
    public void postFeedFail(boolean isEditAction) {
        // Content stays hidden behind the dialog, and dismissing it finishes the activity, so a
        // failed post or edit ends this screen.
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
        vLoader.hideLoader();

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
        if (isEditAction) {
            dialog.setMessage(getString(R.string.error_editing_post));
        } else {
            dialog.setMessage(getString(R.string.error_posting_post));
        }
        dialog.setTitle(getString(R.string.error));

        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.dismiss), (di, i) -> {
            di.dismiss();
            finish();
        });

        dialog.show();
    }

    @Override
    public void setPresenter(PostFeedContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker started by openMediaPicker are handled, and a cancelled
        // pick changes nothing. A missing "type" extra reads as 0.
        if (resultCode == RESULT_OK && requestCode == 784) {

            int type = data.getIntExtra("type", 0);
            String path = data.hasExtra("path") ? data.getStringExtra("path") : null;

            switch (RayMediaPickerActivity.MediaAction.fromInt(type)) {
                case VIDEO_TAKE:
                case VIDEO_GALLERY:
                    handleVideoAction(path);
                    break;

                case CAMERA_TAKE:
                case CAMERA_GALLERY:
                    handleCameraAction(path);
                    break;

                default:
                    break;
            }
        }
    }

    private void handleCameraAction(String path) {
        // Images go in without size or duration checks. The path string added to filePaths is what
        // onRemoveMedia later removes by value.
        MediaThumbnailView thumbnail = new MediaThumbnailView(this);
        thumbnail.setImage(Uri.parse(path), this);
        mediaContainer.addView(thumbnail);
        filePaths.add(path);
    }

    private void handleVideoAction(String path) {
        Uri videoUri = Uri.parse(path);

        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(this, videoUri);

        Long videoDurationSeconds = MediaUtils.parseLengthFromMillisStrToSecondsLong(
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        );

        // The parsed duration is compared with -1 as the failure marker and with 100 as the upper
        // bound. A result of 95 adds the video, 120 shows the length error, and -1 shows the
        // metadata error.
        if (videoDurationSeconds != -1 && videoDurationSeconds <= 100) {
            MediaThumbnailView thumbnail = new MediaThumbnailView(this);
            // The thumbnail uses the frame from getFrameAtTime() with no argument, plus the video
            // URI.
            thumbnail.setImageForVideo(metaRetriever.getFrameAtTime(), videoUri, this);
            mediaContainer.addView(thumbnail);
            filePaths.add(path);

        } else {
            AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
            if (videoDurationSeconds == -1) {
                dialog.setMessage(getString(R.string.video__metadata_error));
            } else {
                dialog.setMessage(getString(R.string.video__length_error));
            }
            dialog.setTitle(getString(R.string.error));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.dismiss), (di, i) -> di.dismiss());
            dialog.show();
        }

        // Runs on both branches after the duration and frame are read. The IOException that
        // release declares is ignored.
        try {
            metaRetriever.release();
        } catch (IOException ignored) {}
    }

    @Override
    public void onRemoveMedia(MediaThumbnailView v) {
        mediaContainer.removeView(v);
        String path = v.getMediaPath();
        // Removing by value does nothing when the path was never picked in this session, as with
        // prefilled media.
        filePaths.remove(path);

        // In edit mode, each existing media whose URL equals the path, ignoring case, has its id
        // queued for deletion. A path matching two items queues both ids.
        if (feed != null) {
            if (feed.getFeedMedias() != null && !feed.getFeedMedias().isEmpty()) {
                for (FeedMedia media: feed.getFeedMedias()) {
                    if (media.getMediaUrl().equalsIgnoreCase(path)) {
                        filesToDelete.add(media.getId());
                    }
                }
            }
        }
    }

    /**
     * Receives the saved post after a successful create or edit, just before the activity
     * finishes.
     */
    public static interface Callback {
        void onFeedAddOrEdit(Feed post);
    }
}
