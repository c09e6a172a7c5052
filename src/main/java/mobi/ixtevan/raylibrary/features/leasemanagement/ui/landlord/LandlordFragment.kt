/*
 * Shows the landlord dashboard: a units card, an issues card, and a revenue section whose date
 * range comes from a spinner. The fragment is the passive view of an injected presenter, which it
 * hands itself to in onAttach. onViewStarted on the presenter loads the metadata and the revenue
 * for its stored range, and the results come back through the setter overrides. Each status row
 * and the units card opens a further lease-management screen. The view binding lives only between
 * onCreateView and onDestroyView, and the presenter's subscriptions are cleared before the binding
 * is dropped.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentLandlordBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaRevenueResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.MetaDataUnits
import mobi.ixtevan.raylibrary.features.leasemanagement.model.FinancialCommitmentStatus
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LandlordFragment : Hilt_LandlordFragment(), LandlordContract.View {

    private var _binding: FragmentLandlordBinding? = null
    /**
     * Throws if it is read after onDestroyView has nulled the backing field and before
     * onCreateView runs again.
     */
    private val binding: FragmentLandlordBinding get() = _binding!!

    @Inject
    lateinit var presenter: LandlordContract.Presenter

    /**
     * Is true once the spinner's first automatic selection callback has been absorbed, so later
     * callbacks count as user choices.
     */
    private var isRevenueDropDownInitialized = false

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(
            getString(R.string.landlord),
            RayToolbar.Type.SUB,
            true
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not attached here because the fragment manager adds the returned root
        // itself.
        _binding = FragmentLandlordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets on every view creation, because a recreated spinner fires its initial selection
        // again.
        isRevenueDropDownInitialized = false
        binding.units.setTitle(R.string.units)
        binding.units.setIcon(R.drawable.icon_units)
        binding.units.setOnClickListener {
            LeaseManagementActivity.openMode(context, LeaseManagementActivity.MODE.LANDLORD_UNITS)
        }

        binding.issues.setTitle(R.string.issues)
        binding.issues.setIcon(R.drawable.icon_issues)

        // Reloads the metadata and the revenue for the range the presenter last stored, then hides
        // the spinner at once instead of waiting for the load.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onViewStarted()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // The item order in this array must match the positions the presenter maps to date ranges,
        // for example 0 for this month and 1 for the last three months.
        val spinnerAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.revenue_overview_options,
            R.layout.custom_spinner_item
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.revenueSpinner.adapter = spinnerAdapter
        binding.revenueSpinner.onItemSelectedListener = object :
            android.widget.AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first callback comes from the spinner's initial selection, not from the user
                if (isRevenueDropDownInitialized) {
                    // Position 1, for example, makes the presenter request from the first of the
                    // month three months back to the first of the current month.
                    presenter.onRevenueRangeSelected(position)
                } else {
                    isRevenueDropDownInitialized = true
                }
            }

            /**
             * Callback method to be invoked when the selection disappears from this
             * view. The selection can disappear for instance when touch is activated
             * or when the adapter becomes empty.
             *
             * @param parent The AdapterView that now contains no selected item.
             */
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // nop
            }
        }

        // Each status row passes its status value so the invoice screen can filter to that status.
        binding.overdue.setOnClickListener {
            LeaseManagementActivity.openLandlordInvoices(
                context,
                FinancialCommitmentStatus.Overdue.value
            )
        }

        binding.outstanding.setOnClickListener {
            LeaseManagementActivity.openLandlordInvoices(
                context,
                FinancialCommitmentStatus.Outstanding.value
            )
        }
        binding.scheduled.setOnClickListener {
            LeaseManagementActivity.openLandlordInvoices(
                context,
                FinancialCommitmentStatus.Scheduled.value
            )
        }

        binding.processing.setOnClickListener {
            LeaseManagementActivity.openLandlordInvoices(
                context,
                FinancialCommitmentStatus.Processing.value
            )
        }

        binding.collected.setOnClickListener {
            LeaseManagementActivity.openLandlordInvoices(
                context,
                FinancialCommitmentStatus.Collected.value
            )
        }

        // Starts the first load. The spinner's initial callback is skipped, so this is the only
        // request for the default range.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists, so the presenter must not call view methods until
        // onViewStarted.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending subscriptions before the binding is nulled, so no late result reaches a
        // destroyed view.
        presenter.onViewStopped()
        _binding = null
    }

    /**
     * Hides every revenue section and the empty state while only the loader shows. The presenter
     * calls this on each range change.
     */
    override fun setRevenueLoading() {
        with(binding) {
            revenueLoader.setVisible()
            emptyRevenueState.setGone()
            overviewLayout.setGone()
            thisMonthLayout.setGone()
            thisMonthTitleText.setGone()
            overviewTitleText.setGone()
        }
    }

    override fun setRevenueLoadingComplete() {
        with(binding) {
            revenueLoader.setGone()
            emptyRevenueState.setGone()
            thisMonthTitleText.setVisible()
            overviewTitleText.setVisible()
            overviewLayout.setVisible()
            thisMonthLayout.setVisible()
        }
    }

    /**
     * Shows the empty state under the overview title and hides both revenue layouts.
     */
    override fun setRevenueErrorMsg() {
        with(binding) {
            revenueLoader.setGone()
            emptyRevenueState.setVisible()
            overviewLayout.setGone()
            thisMonthLayout.setGone()
            overviewTitleText.setVisible()
        }
    }

    override fun setUnits(units: MetaDataUnits) {
        // The string takes the vacant count first and the total second.
        binding.units.description = getString(R.string.v1_vacant_units_of_v2, units.vacant, units.total)
    }

    override fun setIssuesCount(issuesCount: Int) {
        binding.issues.description = getString(R.string.v1_unresolved_issues, issuesCount)
    }

    override fun setRevenueData(revenues: GetLandlordMetaRevenueResponse) {
        with(binding) {
            // Each row gets its own setter for its status bucket in the response.
            overdue.setOverdueView(revenues.overdue)
            outstanding.setOutstandingView(revenues.outstanding)
            scheduled.setScheduledView(revenues.scheduled)
            processing.setProcessingView(revenues.processing)
            collected.setCollectedView(revenues.collected)
        }
    }
}
