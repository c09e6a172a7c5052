/*
 * Lists the units the user leases and opens a unit's page on tap. onViewCreated wires the
 * recycler, the swipe refresh and three view model LiveData observers to the view. It starts the
 * first load only when the view model holds no list yet.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentMyUnitsBinding
import mobi.ixtevan.raylibrary.databinding.UserUnitViewItemBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UNIT_MODE
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * "My units" tab or screen: the units the user leases; a unit opens its unit and building page
 * (photos, details, balances due).
 */
@AndroidEntryPoint
class MyUnitsFragment : Hilt_MyUnitsFragment<MyUnitsViewModel>() {

    /**
     * Built by the default view model factory, which the Hilt base class replaces, so the
     * repository gets injected.
     */
    override val viewModel: MyUnitsViewModel by viewModels()

    private lateinit var binding: FragmentMyUnitsBinding
    /**
     * Created with the fragment, before any view exists; a tap opens UnitBuildingFragment in user
     * mode inside FragmentContainerActivity.
     */
    private val adapter = UnitsAdapter { unit ->
        FragmentContainerActivity.openFragment(context, UnitBuildingFragment.newInstance(unit, UNIT_MODE.USER))
    }

    /**
     * The third flag is true only when FragmentContainerActivity hosts this fragment.
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.my_units), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyUnitsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.unitsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.unitsRecycler.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is hidden at once; loadingProgress, driven by showLoadingOverlay,
            // shows the load instead.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.loadUnits()
        }
        // A null list is shown as an empty one.
        viewModel.units.observe(viewLifecycleOwner) { units -> adapter.submit(units.orEmpty()) }
        // Only an explicit true shows the text; null hides it, like false.
        viewModel.showNoData.observe(viewLifecycleOwner) { empty ->
            binding.noDataText.visibility = if (empty == true) View.VISIBLE else View.GONE
        }
        viewModel.showLoadingOverlay.observe(viewLifecycleOwner) { loading ->
            binding.loadingProgress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // The view model outlives the view, so a rebuilt view reuses its list. After a failed load
        // the list is empty, not null, so no load starts here again and a swipe is needed.
        if (viewModel.units.value == null) viewModel.loadUnits()
    }

    private class UnitsAdapter(private val onUnitClicked: (UserUnit) -> Unit) :
        RecyclerView.Adapter<UnitsAdapter.UnitViewHolder>() {

        private val units = mutableListOf<UserUnit>()

        /**
         * Copies the list into the adapter's own and redraws every row.
         */
        fun submit(list: List<UserUnit>) {
            units.clear()
            units.addAll(list)
            notifyDataSetChanged()
        }

        class UnitViewHolder(val binding: UserUnitViewItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UnitViewHolder(UserUnitViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = units.size

        override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
            val unit = units[position]
            with(holder.binding) {
                unitNameText.text = unit.name
                buildingText.text = unit.building?.name ?: ""
                // Hidden, not left blank, when the unit has no building.
                buildingText.visibility = if (unit.building == null) View.GONE else View.VISIBLE
                // Joins the parts that are present with " - ". Floor "3", area "120" and areaUnit
                // "m²" give the floor text, then " - 120 m²". A null areaUnit leaves "120" after
                // trim, and two blank parts give empty text.
                unitInfoText.text = listOfNotNull(
                    unit.floor?.takeIf { it.isNotBlank() }?.let { root.context.getString(R.string.a6_floor_v1, it) },
                    unit.area?.takeIf { it.isNotBlank() }?.let { "$it ${unit.areaUnit.orEmpty()}".trim() }
                ).joinToString(" - ")
                // Loads the first image with the application context; no image or a failed load
                // shows place_holder.
                Glide.with(root.context.applicationContext).load(unit.images.firstOrNull()?.mediaUrl)
                    .placeholder(R.drawable.place_holder).error(R.drawable.place_holder).into(unitImage)
                // Set on every bind, so a recycled row reports the unit now bound to it.
                root.setOnClickListener { onUnitClicked(unit) }
            }
        }
    }
}
