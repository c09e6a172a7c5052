/*
 * Defines the two sides of the create/edit post screen. The view shows loading, success with the
 * saved post, and generic or API-titled failures. The presenter receives either a new post's text,
 * file paths and sensitivity flag, or an edit that also carries the post id and the ids of media
 * to delete.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;

public class PostFeedContract {

    public interface View extends BaseView<PostFeedContract.Presenter> {
        void postFeedSuccess(Feed post);
        void showContentLoading();
        void showLoadingComplete();
        void postFeedFail();
        void postFeedFail(boolean isEditAction);
        void postFeedApiError(String title, String message);
    }

    public interface Presenter extends BasePresenter<PostFeedContract.View> {
        void onPostClicked(String content, ArrayList<String> filesToUpload, boolean isSensitiveContent);
        void onEditClicked(int feedId, String content, ArrayList<Integer> filesToDelete, ArrayList<String> filesToUpload, boolean isSensitiveContent);
    }
}
