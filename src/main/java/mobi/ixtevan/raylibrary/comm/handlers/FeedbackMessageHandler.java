package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Reply of sending feedback; the server's confirmation is the response message.
 */
public class FeedbackMessageHandler extends MockBaseHandler {
}
