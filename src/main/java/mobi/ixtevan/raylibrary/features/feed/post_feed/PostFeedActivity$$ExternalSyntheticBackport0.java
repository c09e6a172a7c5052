/*
 * Declares an empty final class in this package with no fields or methods.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

public final class PostFeedActivity$$ExternalSyntheticBackport0 {
}
