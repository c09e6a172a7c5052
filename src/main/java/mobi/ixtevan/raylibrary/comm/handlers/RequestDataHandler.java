package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Reply of asking for a copy, or the deletion, of the user's data; the server's confirmation is the response message.
 */
public class RequestDataHandler extends MockBaseHandler {
}
