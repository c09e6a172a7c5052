/*
 * Shows the sub-resources of a coworking as a paged list and hands the one the user picks back to
 * the parent fragment as a fragment result, then pops itself off the back stack. Arguments read in
 * onCreate feed viewModel.setup in onViewCreated. The view model's availabilitySubResources drives
 * the adapter: the first page replaces the list and later pages append. When the adapter reports a
 * scroll to the bottom, the fragment asks the view model for the next page. With a static or
 * dynamic floor plan, the list sits in a draggable bottom panel over a child FloorPlanFragment;
 * otherwise it fills a plain layout.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentSubResourcesBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class SubResourcesFragment : Hilt_SubResourcesFragment<SubResourcesViewModel>(), SubResourcesAdapter.Callback {
    override val viewModel by viewModels<SubResourcesViewModel>()

    private lateinit var _binding: FragmentSubResourcesBinding
    private lateinit var subresourcesRecycler: RecyclerWithLoaderView
    private lateinit var coworking: Coworking
    private var selectedSubResource: CoworkingSubResource? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var iterations: Int? = null

    override fun toolbarConfig() =
        ToolbarConfig(getString(R.string.designated_spots), RayToolbar.Type.MAIN, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // The coworking argument is required, and the !! throws if it is missing; the literal
            // key must match the one written in newInstance.
            coworking = it.getParcelable("arg_coworking")!!
            selectedSubResource = it.getParcelable(ARG_SUB_RESOURCE)
            startDate = it.getString(ARG_START_DATE)
            endDate = it.getString(ARG_END_DATE)
            // getInt returns 0 when the key is absent, so iterations is never null after this
            // line; newInstance always writes it, storing 1 for a null value.
            iterations = it.getInt(ARG_ITERATIONS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubResourcesBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        // Ties the binding's LiveData expressions to the view lifecycle, so they stop updating
        // once the view is destroyed.
        _binding.lifecycleOwner = viewLifecycleOwner

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before either addView call below, because it creates the lateinit
        // subresourcesRecycler.
        setupRecyclerAndObservers()

        viewModel.setup(coworking = coworking, startDate = startDate, endDate = endDate, iterations = iterations)

        // Either a static image URL or a dynamic plan is enough to show the floor plan and the
        // bottom-sheet layout.
        if (coworking.floorPlanUrl != null || coworking.hasDynamicFloorPlan()) {

            _binding.recyclerContainer2.addView(subresourcesRecycler)

            setupSVGImage()

            setupSubResourcesBottomSheet()

            _binding.dataLayoutWithNoImage.setGone()

        } else {
            _binding.dataLayoutWithNoImage.addView(subresourcesRecycler)
            _binding.dataLayoutWithNoImage.setVisible()
            _binding.toolbar.setmTitleBig(requireContext().getString(R.string.coworking__available_spots))
            _binding.bottomPanel.setGone()
            _binding.fragmentView.setGone()
        }
    }


    private fun setupSVGImage() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.back_slide_in_left,
                R.anim.back_slide_out_right
            )
            // The floor plan lives in childFragmentManager, so its lifecycle follows this
            // fragment's.
            replace(
                R.id.fragmentView, FloorPlanFragment.newInstance(
                    coworkingId = coworking.id,
                    staticFloorPlanUrl = coworking.floorPlanUrl,
                    hasDynamicFloorPlan = coworking.hasDynamicFloorPlan(),
                    startDate = startDate,
                    endDate = endDate
                )
            )
            commit()
        }
        _binding.fragmentView.setVisible()
    }

    /**
     * Recycler view controls
     */
    private fun setupSubResourcesBottomSheet() {

        // Until the root has been laid out, maxHeight equals the minimum height, so drags cannot
        // grow the panel; the posted block then sets it to root height minus toolbar height, for
        // example 1800 − 200 = 1600.
        var maxHeight = _binding.bottomPanel.minimumHeight
        _binding.root.post {
            maxHeight = _binding.root.measuredHeight - _binding.toolbar.measuredHeight
        }
        var lastY = 0f
        var lastHeight = 0

        _binding.bottomPanel.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY
                    lastHeight = _binding.bottomPanel.height
                }
                MotionEvent.ACTION_MOVE -> {
                    // Positive when the finger moves up. Example: DOWN at rawY 1000 with height
                    // 500, then MOVE to rawY 800 gives delta 200 and height 700, clamped between
                    // minimumHeight and maxHeight.
                    val deltaY = lastY - event.rawY
                    val newHeight = lastHeight + deltaY.toInt()
                    val calculatedHeight =
                        Math.max(_binding.bottomPanel.minimumHeight, Math.min(maxHeight, newHeight))

                    val layoutParams = _binding.bottomPanel.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = calculatedHeight
                    _binding.bottomPanel.layoutParams = layoutParams
                }
                else -> return@setOnTouchListener false
            }
            // Consuming ACTION_DOWN keeps the MOVE events coming to this listener; every other
            // action returns false.
            true
        }
        _binding.bottomPanel.setVisible()
    }

    private fun setupRecyclerAndObservers() {
        val recyclerAdapter = SubResourcesAdapter(
            subResourceCallback = this,
            selectedSubResourceId = if (selectedSubResource != null) selectedSubResource!!.id!! else -1
        )

        RecyclerWithLoaderView(requireContext()).also {
            it.adapter = recyclerAdapter
            subresourcesRecycler = it
        }

        viewModel.availabilitySubResources.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // An empty adapter takes the pair as a fresh list, so an empty first page leaves
                // the next page to be set rather than appended.
                if (recyclerAdapter.itemCount == 0) {
                    recyclerAdapter.setList(list.first, list.second)
                } else {
                    recyclerAdapter.addToList(list.first, list.second)
                }
            }
        }
    }

    override fun onSubResourceSelected(subResource: CoworkingSubResource) {
        // The parent's listener for SUBRESOURCE_REQUEST_KEY receives the chosen sub-resource, and
        // popBackStack then closes this screen.
        parentFragmentManager.setFragmentResult(
            SUBRESOURCE_REQUEST_KEY, bundleOf(
                SUBRESOURCE_REQUEST_BUNDLE to subResource
            )
        )
        parentFragmentManager.popBackStack()
    }

    override fun onScrolledToBottom() {
        // Requests the next page; its result reaches the adapter through the
        // availabilitySubResources observer.
        viewModel.getSubResourcesFromAvailability()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            coworking: Coworking,
            subResource: CoworkingSubResource?,
            startDate: String?,
            endDate: String?,
            iterations: Int?
        ) = SubResourcesFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_coworking", coworking)
                putParcelable(ARG_SUB_RESOURCE, subResource)
                putString(ARG_START_DATE, startDate)
                putString(ARG_END_DATE, endDate)
                // A null iterations value is stored as 1.
                putInt(ARG_ITERATIONS, iterations ?: 1)
            }
        }
    }
}
