package mobi.ixtevan.raylibrary.data.api.responses;

/**
 * Marker for the parsed result of an ApiAccess call; callers cast it to the response class of the
 * request they made.
 */
public interface ApiResponse {
}
