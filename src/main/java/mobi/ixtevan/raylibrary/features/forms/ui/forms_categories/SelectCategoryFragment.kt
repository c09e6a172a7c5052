/*
 * Lists the categories of a forms feature in a two-column grid, fetched through
 * FormsCategoryViewModel each time the view is created. The feature comes from the argument bundle
 * in onCreate. It is used for the fetch, the toolbar title and both navigation targets.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentFormSelectCategoryBinding
import mobi.ixtevan.raylibrary.features.forms.ui.FormsArgs
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * First step of a forms feature: its categories; a category opens its subcategories and forms.
 * The toolbar's right button opens the user's requests of the feature.
 */
@AndroidEntryPoint
class SelectCategoryFragment : Hilt_SelectCategoryFragment<FormsCategoryViewModel>() {

    override val viewModel: FormsCategoryViewModel by viewModels()

    private var _binding: FragmentFormSelectCategoryBinding? = null
    private val binding get() = _binding!!
    private var feature: Feature? = null

    /**
     * Created once per fragment, so it outlives view recreation; the click lambda reads feature
     * when tapped, after onCreate has set it.
     */
    private val adapter = FormCategoriesAdapter { category ->
        FragmentContainerActivity.openFragment(requireContext(), FormsSubcategoriesFragment.newInstance(feature, category))
    }

    companion object {
        @JvmStatic
        fun newInstance(feature: Feature?): SelectCategoryFragment {
            return SelectCategoryFragment().apply {
                arguments = Bundle().apply { putSerializable(FormsArgs.ARG_FEATURE, feature) }
            }
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        // The local copy lets the mutable property be smart-cast; without a feature, the title
        // falls back to R.string.forms.
        val feature = feature
        return if (feature != null) ToolbarConfig(feature, RayToolbar.Type.SUB)
        else ToolbarConfig(R.string.forms, RayToolbar.Type.SUB, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feature = FormsArgs.feature(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFormSelectCategoryBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.categoriesRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.categoriesRecycler.adapter = adapter
        toolbar.setRightButton(R.drawable.ic_toolbar_more) {
            MySubmissionsActivity.openMySubmissionsActivity(requireContext(), feature, feature?.displayName, false, -1)
        }
        // Observed with the view's lifecycle, so the observer goes away with the view; a new
        // view's observer receives the retained value again.
        viewModel.categories.observe(viewLifecycleOwner) {
            adapter.setCategories(it ?: emptyList())
            // A null list and an empty list both show the no-data text.
            binding.noDataText.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // Runs on every view creation, so returning to this screen with a new view fetches the
        // categories again.
        viewModel.fetchCategories(feature?.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment outlives its view; the adapter field is kept for the next
        // view.
        _binding = null
    }
}
