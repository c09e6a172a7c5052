package mobi.ixtevan.raylibrary.features.recents.ui.recents

/**
 * Receives a page of the "following" feed; a page that arrives after another feed type was selected is
 * dropped.
 */
class FollowedFeedObserver(
    presenter: RecentsPresenterImpl,
    view: RecentsContract.View
) : FeedPageObserver(presenter, view, RecentsPresenterImpl.Type.FOLLOWING)
