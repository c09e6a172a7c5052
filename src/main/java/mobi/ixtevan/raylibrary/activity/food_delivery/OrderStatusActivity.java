/*
 * Shows the user's food orders in two paged lists, current orders and history, switched by tabs;
 * when opened through openOrderStatus it shows only the orders list for one order id. GUI reads
 * the intent extras and binds each RecyclerView to an OrdersAdapter over a list that responses
 * append to. It then starts the first request. Scrolling to the end of a list calls a load-more
 * method, which clears that list's hasMore flag and requests the next page. The response callback
 * sets the flag again from FoodOrderHandler.hasMore. Page counters, flags and the one shared
 * progress bar are touched by scroll listeners, tab handlers and response callbacks alike.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.OrdersAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FoodOrderHandler;
import mobi.ixtevan.raylibrary.object.FoodOrder;
import mobi.ixtevan.raylibrary.utils.RayTabs;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class OrderStatusActivity extends RayBaseActivity {
    /**
     * Intent extra keys. openOrderStatus writes both and GUI reads them back, so the names must
     * stay in step.
     */
    private static final String ARG_IS_SINGLE_ORDER_MODE = "ARG_IS_SINGLE_ORDER_MODE";
    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";

    private OrdersAdapter ordersAdapter;
    private OrdersAdapter historyAdapter;
    private RecyclerView ordersList;
    private RecyclerView historyList;
    private ProgressBar historyLoader;
    /**
     * Backing lists held by the adapters. Each response appends to them in place and then
     * notifies, so pages accumulate rather than replace earlier ones.
     */
    private ArrayList<FoodOrder> ordersArray = new ArrayList<>();
    private ArrayList<FoodOrder> historyArray = new ArrayList<>();
    private LinearLayoutManager ordersLayoutManager;
    private LinearLayoutManager historyLayoutManager;
    /**
     * Page counters. The first orders request passes page 1 (currentHistoryPage is still 1 then),
     * and loadMoreOrdersItems pre-increments, so its first call requests page 2.
     */
    private int currentHistoryPage = 1;
    private int currentOrderPage = 1;
    private FFTextView historyLabelTextView;
    private FFTextView ordersLabelTextView;
    private RayTabs tabsView;
    /**
     * Both flags start false, so scroll paging stays off until a first response reports more
     * pages.
     */
    private boolean hasMoreOrder;
    private boolean hasMoreHistory;
    /**
     * When true, the screen loads one order, hides the tabs and passes the mode to both adapters.
     */
    private boolean isSingleOrderMode = false;
    /**
     * -1 is the value left when the extra is absent.
     */
    private int orderId = -1;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.my_orders), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_status;
    }

    /**
     * Starts the screen in single-order mode for orderId; a null context makes it return without
     * starting anything. Starting the activity without these extras gives the tabbed mode, because
     * getBooleanExtra then defaults to false.
     */
    public static void openOrderStatus(Context context, int orderId) {
        if (context == null) return;

        Intent intent = new Intent(context, OrderStatusActivity.class);
        intent.putExtra(ARG_IS_SINGLE_ORDER_MODE, true);
        intent.putExtra(ARG_ORDER_ID, orderId);

        context.startActivity(intent);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        // The extras are read before the adapters are built, because isSingleOrderMode is passed
        // to their constructors.
        if (getIntent() != null) {
            isSingleOrderMode = getIntent().getBooleanExtra(ARG_IS_SINGLE_ORDER_MODE, false);
            orderId = getIntent().getIntExtra(ARG_ORDER_ID, -1);
        }

        ordersList = findViewById(R.id.recyclerView_orders);
        historyList = findViewById(R.id.recyclerView_history);
        historyLoader = findViewById(R.id.progressbar_history);
        historyLabelTextView = findViewById(R.id.textView_history_label);
        ordersLabelTextView = findViewById(R.id.textView_orders_label);
        tabsView = findViewById(R.id.tabs);
        // Replaces the list created at field initialisation. It must run before the adapter is
        // constructed so the adapter holds the same instance that later responses fill.
        ordersArray = new ArrayList<>();
        ordersLayoutManager = new LinearLayoutManager(this);
        historyLayoutManager = new LinearLayoutManager(this);
        ordersList.setLayoutManager(ordersLayoutManager);
        historyList.setLayoutManager(historyLayoutManager);
        ordersAdapter = new OrdersAdapter(mContext, ordersArray, false, isSingleOrderMode);
        historyAdapter = new OrdersAdapter(mContext, historyArray, true, isSingleOrderMode);
        ordersList.setAdapter(ordersAdapter);
        historyList.setAdapter(historyAdapter);

        ordersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildCount counts the rows currently laid out, so the count plus the first
                // visible position reaches the item count only when the last row is on screen.
                int visibleItemCount = ordersLayoutManager.getChildCount();
                int totalItemCount = ordersLayoutManager.getItemCount();
                int pastVisibleItems = ordersLayoutManager.findFirstVisibleItemPosition();
                // Request the next page once the end of the list is reached
                if (hasMoreOrder) {
                    // Fires when the last visible row reaches the item count. For example, 5
                    // visible rows from position 15 in a 20-item list gives 20 >= 20. The flag is
                    // cleared when a page is requested and set again once a response arrives, so
                    // no further pages are requested before that.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 when no row is laid out, and
                        // this check stops paging in that case.
                        if (pastVisibleItems >= 0) {
                            loadMoreOrdersItems();
                        }
                    }
                }
            }
        });

        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = historyLayoutManager.getChildCount();
                int totalItemCount = historyLayoutManager.getItemCount();
                int pastVisibleItems = historyLayoutManager.findFirstVisibleItemPosition();
                // Request the next page once the end of the list is reached
                if (hasMoreHistory) {
                    // This is the same end-of-list test as for the orders list. For example, 4
                    // rows shown from position 6 of a 10-item list gives 10 >= 10.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        if (pastVisibleItems >= 0) {
                            loadMoreHistoryItems();
                        }
                    }
                }
            }
        });

        // Single-order mode fetches one order and shows the orders view with the tabs hidden.
        // Otherwise the first orders page is requested, the tabs are drawn and tab 0 is selected.
        if(isSingleOrderMode) {
            getSingleOrders(orderId);
            showOrdersStatus();
            tabsView.setVisibility(View.GONE);
        } else {
            getOrders(currentHistoryPage);
            setTabs();
            tabsView.selectTab(0);
        }
    }

    private void loadMoreOrdersItems() {
        // The flag is cleared before requesting, so onScrolled calls made while the request runs
        // cannot queue duplicate pages.
        hasMoreOrder = false;
        currentOrderPage++;
        // historyLoader is the screen's only progress bar. For an orders page it is hidden again
        // in getOrders' success callback.
        historyLoader.setVisibility(View.VISIBLE);
        getOrders(currentOrderPage);
    }

    private void loadMoreHistoryItems() {
        hasMoreHistory = false;
        historyLoader.setVisibility(View.VISIBLE);
        // The counter is passed before it is incremented. After showHistory has requested page 1
        // and left the counter at 2, this call requests page 2 and leaves 3.
        getHistoryOrders(currentHistoryPage++);
    }

    /**
     * Fetches one order by id for the active domain and appends it to ordersArray, the same way an
     * orders page is handled.
     */
    private void getSingleOrders(int orderId) {
        MockFooPetition petition = Petition.getSingleOrder(mContext, DomainManager.getActiveDomainId(), orderId);
        petition.setPetitionListener(new PetitionListener(OrderStatusActivity.this) {
            @Override
            public void onSuccessful(Object result, boolean cacheUsed) {
                FoodOrderHandler foodOrderHandler = (FoodOrderHandler) result;
                hasMoreOrder = foodOrderHandler.hasMore;
                historyLoader.setVisibility(View.GONE);
                ordersArray.addAll(foodOrderHandler.getFoodOrders());
                ordersAdapter.notifyDataSetChanged();
                // The label doubles as the empty-state message. It is cleared when any order is
                // listed and otherwise shows the no-items text.
                if (ordersArray.size() > 0) {
                    ordersLabelTextView.setText("");
                } else {
                    ordersLabelTextView.setText(getResources().getString(R.string.no_items_available));
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                // After the base listener's failure handling, the screen closes, since in this
                // mode there is nothing else to show.
                OrderStatusActivity.this.finish();
            }
        });
        petition.run();
    }

    private void getOrders(int page) {
        // The user id is turned into a string by concatenation with "".
        MockFooPetition petition = Petition.getOrders(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "", page);
        petition.setPetitionListener(new PetitionListener(OrderStatusActivity.this) {
            @Override
            public void onSuccessful(Object result, boolean cacheUsed) {
                FoodOrderHandler foodOrderHandler = (FoodOrderHandler) result;
                // Only this success callback sets hasMoreOrder again or hides the loader, so
                // paging resumes only after a successful response.
                hasMoreOrder = foodOrderHandler.hasMore;
                historyLoader.setVisibility(View.GONE);
                ordersArray.addAll(foodOrderHandler.getFoodOrders());
                ordersAdapter.notifyDataSetChanged();
                if (ordersArray.size() > 0) {
                    ordersLabelTextView.setText("");
                } else {
                    ordersLabelTextView.setText(getResources().getString(R.string.no_items_available));
                }
            }
        });
        petition.run();
    }

    private void setTabs() {
        ArrayList<String> tabsList = new ArrayList<>();
        tabsList.add(getResources().getString(R.string.orders_status));
        tabsList.add(getResources().getString(R.string.history));
        this.tabsView.drawTabs(tabsList);
        // Index 0 and index 1 match the order in which the two labels were added above.
        this.tabsView.setOnTabClickListener(index -> {
            if (index == 0) {
                showOrdersStatus();
            } else if (index == 1) {
                showHistory();
            }
        });
    }

    private void showHistory() {
        historyLabelTextView.setVisibility(View.VISIBLE);
        ordersLabelTextView.setVisibility(View.GONE);
        historyList.setVisibility(View.VISIBLE);
        ordersList.setVisibility(View.GONE);
        // History is fetched lazily the first time its tab is opened
        if (currentHistoryPage == 1) {
            getHistoryOrders(currentHistoryPage);
            // The counter advances right after the request, not in the response, so reopening the
            // tab before the reply arrives does not request page 1 again.
            currentHistoryPage++;
        }
    }

    private void getHistoryOrders(int page) {
        // The loader is shown here and hidden in both onRequestDone and onRequestError, so it goes
        // away whichever way the request ends.
        historyLoader.setVisibility(View.VISIBLE);
        MockFooPetition petition = Petition.getHistoryOrders(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "", page);
        petition.setPetitionListener(new PetitionListener(OrderStatusActivity.this) {
            @Override
            public void onSuccessful(Object result, boolean cacheUsed) {
                FoodOrderHandler foodOrderHandler = (FoodOrderHandler) result;
                historyArray.addAll(foodOrderHandler.getFoodOrders());
                historyAdapter.notifyDataSetChanged();
                // The flag is set only after the page is appended and the adapter notified, so a
                // scroll-triggered request sees the grown list.
                hasMoreHistory = foodOrderHandler.hasMore;

                if (historyArray.size() > 0) {
                    historyLabelTextView.setText("");
                } else {
                    historyLabelTextView.setText(getResources().getString(R.string.no_items_available));
                }
            }

            @Override
            public void onRequestDone(Inquiry<String> inquiry, TalabParser<String> talabParser, boolean isResponseSame) {
                super.onRequestDone(inquiry, talabParser, isResponseSame);
                historyLoader.setVisibility(View.GONE);

            }

            @Override
            public void onRequestError(Inquiry<String> inquiry) {
                super.onRequestError(inquiry);
                historyLoader.setVisibility(View.GONE);

            }
        });
        petition.setSilent(true);
        petition.run();
    }

    private void showOrdersStatus() {
        ordersLabelTextView.setVisibility(View.VISIBLE);
        historyLabelTextView.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        ordersList.setVisibility(View.VISIBLE);
        // This also hides the shared progress bar, even while an orders page is still loading.
        historyLoader.setVisibility(View.GONE);
    }
}
