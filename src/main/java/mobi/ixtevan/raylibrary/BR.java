/*
 * Holds integer identifiers, one per name, numbered consecutively from 0 in the sorted order of
 * the names, so each name maps to a distinct int.
 */
package mobi.ixtevan.raylibrary;

public class BR {
  public static final int _all = 0;

  public static final int amenity = 1;

  public static final int balance = 2;

  public static final int bookingField = 3;

  public static final int company = 4;

  public static final int currency = 5;

  public static final int delivery = 6;

  public static final int dynamicViewModel = 7;

  public static final int instruction = 8;

  public static final int invoice = 9;

  public static final int invoicePayment = 10;

  public static final int item = 11;

  public static final int lineItem = 12;

  public static final int member = 13;

  public static final int myBannerItem = 14;

  public static final int myBooking = 15;

  public static final int myNewItem = 16;

  public static final int paymentMethod = 17;

  public static final int paymentModel = 18;

  public static final int printerJob = 19;

  public static final int showView = 20;

  public static final int subResource = 21;

  public static final int unitBalance = 22;

  public static final int vehicle = 23;

  /**
   * viewModel and viewmodel differ only by case and are separate identifiers, 24 and 25.
   */
  public static final int viewModel = 24;

  public static final int viewmodel = 25;

  public static final int visit = 26;

  public static final int visitVisitor = 27;

  public static final int visitor = 28;
}
