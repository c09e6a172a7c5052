/*
 * The same view is passed to super as the view for the base error handling, and is also kept as
 * the PaginationContract.View given to the presenter.
 */
package mobi.ixtevan.raylibrary.data.api.apiwrappers;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract;
import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse;

/**
 * SingleApiWrapper for one page of a paginated list: the page goes to the presenter's
 * handleResponse, which updates the paging state and fills the view; a failed page ends the
 * loading state with the generic error message.
 */
public class PaginationSingleApiWrapper<T extends PaginationResponse> extends SingleApiWrapper<T> {

    private final PaginationContract.View paginationView;
    private final PaginationContract.Presenter<?> presenter;

    public PaginationSingleApiWrapper(PaginationContract.View view, PaginationContract.Presenter<?> presenter) {
        super(view);
        this.paginationView = view;
        this.presenter = presenter;
    }

    @Override
    protected void onApiSuccess(T response) {
        // The item list is taken from the response here and passed to handleResponse beside the
        // whole response.
        presenter.handleResponse(paginationView, response, response.getItemsList());
    }

    @Override
    protected void onApiError() {
        // Uses R.string.an_error_has_occurred whatever the kind of error.
        paginationView.setError(R.string.an_error_has_occurred);
    }
}
