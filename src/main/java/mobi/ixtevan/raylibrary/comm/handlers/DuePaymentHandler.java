package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Reply of paying a due; success means the payment was taken.
 */
public class DuePaymentHandler extends MockBaseHandler {
}
