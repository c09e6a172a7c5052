package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Reply of asking for a new sign-in code; the server's confirmation is the response message.
 */
public class LoginCodeHandler extends MockBaseHandler {
}
