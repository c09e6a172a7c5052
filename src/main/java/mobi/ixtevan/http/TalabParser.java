/*
 * Inquiry calls parse or parseCached, then checks isSuccess to decide whether to store the reply
 * in the cache.
 */
package mobi.ixtevan.http;

/**
 * Reads a reply into the state a listener is given.
 */
public interface TalabParser<T> {
    boolean isSuccess();

    T getResponse();

    void parse(Talab<T> talab, Response<T> response) throws Exception;

    void parseCached(T cached) throws Exception;
}
