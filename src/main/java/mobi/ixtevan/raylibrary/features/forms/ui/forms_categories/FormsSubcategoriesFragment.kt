/*
 * Shows one forms category taken from the fragment's arguments: a two-column grid of
 * subcategories, a list of forms below it, and a no-data text when both are empty. The category
 * and the feature are read from the argument bundle in onCreate rather than fetched, so the view
 * model is only bound to the layout. Tapping a subcategory opens another instance of this screen
 * for it, with the same feature. Tapping a form opens SubmitFormFragment for that form's id.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentFormsSubcategoriesBinding
import mobi.ixtevan.raylibrary.features.forms.model.FormCategory
import mobi.ixtevan.raylibrary.features.forms.ui.FormsArgs
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * A forms category: its subcategories (each opening the same screen) and its forms (each opening
 * the form to fill).
 */
@AndroidEntryPoint
class FormsSubcategoriesFragment : Hilt_FormsSubcategoriesFragment<FormsCategoryViewModel>() {

    override val viewModel: FormsCategoryViewModel by viewModels()

    private var _binding: FragmentFormsSubcategoriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private var feature: Feature? = null
    private var category: FormCategory? = null

    companion object {
        /**
         * Both values go into the argument bundle as Serializable, so they survive the fragment
         * being recreated.
         */
        fun newInstance(feature: Feature?, category: FormCategory): FormsSubcategoriesFragment {
            return FormsSubcategoriesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FormsArgs.ARG_FEATURE, feature)
                    putSerializable(FormsArgs.ARG_CATEGORY, category)
                }
            }
        }
    }

    /**
     * The title falls back in order: category name, then the feature's displayName, then an empty
     * string. For example, no category but a feature named "A" gives "A".
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(category?.name ?: feature?.displayName ?: "", RayToolbar.Type.SUB, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feature = FormsArgs.feature(arguments)
        category = FormsArgs.serializable(arguments, FormsArgs.ARG_CATEGORY, FormCategory::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFormsSubcategoriesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing category or null lists become empty lists, which leads to the no-data text.
        val subcategories = category?.subcategories.orEmpty()
        val forms = category?.forms.orEmpty()
        binding.subcategoriesRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.subcategoriesRecycler.isNestedScrollingEnabled = false
        binding.subcategoriesRecycler.adapter = FormCategoriesAdapter { sub ->
            FragmentContainerActivity.openFragment(requireContext(), newInstance(feature, sub))
        }.apply { setCategories(subcategories) }
        binding.formsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.formsRecycler.isNestedScrollingEnabled = false
        binding.formsRecycler.adapter = FormsAdapter { form ->
            FragmentContainerActivity.openFragment(requireContext(), SubmitFormFragment.newInstance(feature, form.id))
        }.apply { setForms(forms) }
        // Shown only when both lists are empty; for example, no subcategories but two forms keeps
        // it hidden.
        binding.noDataText.visibility = if (subcategories.isEmpty() && forms.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the fragment can outlive its view, and a kept binding would hold on
        // to the old view tree.
        _binding = null
    }
}
