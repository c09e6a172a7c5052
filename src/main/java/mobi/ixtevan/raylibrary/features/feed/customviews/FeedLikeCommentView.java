/*
 * Renders a post's like and comment row and wires its taps. setupView stores the post and passes
 * it, with the API view and flags, to a FeedLikeCommentController created at construction. The
 * like area goes to that controller, while the counts and the comment area go to the caller's
 * callback. The two protected update methods redraw the like color and the like and comment count
 * text. onCommentClicked can later replace the comment area's handler.
 */
package mobi.ixtevan.raylibrary.features.feed.customviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.databinding.ViewFeedLikeCommentBinding;
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView;

public class FeedLikeCommentView extends ConstraintLayout {


    private ViewFeedLikeCommentBinding binding;

    private Feed feed;
    private FeedLikeCommentController controller;

    public FeedLikeCommentView(Context context) {
        super(context);
        init();
    }

    public FeedLikeCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedLikeCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. The binding attaches the inflated layout to this view and the
     * controller receives this view, so both exist before setupView is called.
     */
    private void init() {
        binding = ViewFeedLikeCommentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        controller = new FeedLikeCommentController(this);
    }


    /**
     * A null feed leaves the stored post, the controller and every listener untouched. When
     * disableComments is true, both comment targets get a null listener instead of one that opens
     * replies.
     */
    public void setupView(BaseApiView apiView, Feed feed, boolean notifyVotesChanges, boolean disableComments, FeedPostView.CallBack callback) {
        if (feed != null) {
            this.feed = feed;
            this.controller.setupController(apiView, this.feed, notifyVotesChanges, disableComments);


            binding.likeContainer.setOnClickListener(view -> controller.onLikeClicked());
            binding.likesCountTextView.setOnClickListener(view -> callback.openLikesList(feed.getId()));

            binding.commentContainer.setOnClickListener(disableComments ? null : view -> callback.onReplyClicked(feed));
            binding.commentsCountTextView.setOnClickListener(disableComments ? null : view -> callback.onReplyClicked(feed));
        }
    }

    /**
     * Protected, so classes in this package such as the controller can call it. Liked shows the
     * text and icon in the theme's primary color, otherwise gray. A count of exactly 1 uses the
     * singular string, and anything else, 0 included, fills the plural template: 5 gives v1_likes
     * with "5".
     */
    protected void updateLikeUiState(boolean isLikedByUser, int likeCounts) {
        if (isLikedByUser) {
            binding.likeText.setTextColor(MaterialColors.getColor(binding.likeText, R.attr.colorPrimary));
            binding.likeIcon.setColorFilter(MaterialColors.getColor(binding.likeIcon, R.attr.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            binding.likeText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            binding.likeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_IN);
        }

        if (likeCounts == 1) {
            binding.likesCountTextView.setText(getContext().getString(R.string.one_like));
        } else {
            binding.likesCountTextView.setText(getContext().getString(R.string.v1_likes, String.valueOf(likeCounts)));
        }
    }

    /**
     * Does nothing until setupView has stored a post. The singular/plural rule is the same as for
     * the like count.
     */
    protected void updateCommentsUiState(int commentsCount) {
        if (feed != null) {
            if (commentsCount == 1) {
                binding.commentsCountTextView.setText(getContext().getString(R.string.one_comment));
            } else {
                binding.commentsCountTextView.setText(getContext().getString(R.string.v1_comments, String.valueOf(commentsCount)));
            }
        }
    }

    /**
     * Replaces whatever listener setupView put on the comment container, including the null one
     * set when comments are disabled. The comments count text keeps its own listener.
     */
    public void onCommentClicked(Runnable callback) {
        binding.commentContainer.setOnClickListener(view -> {
            callback.run();
        });
    }
}
