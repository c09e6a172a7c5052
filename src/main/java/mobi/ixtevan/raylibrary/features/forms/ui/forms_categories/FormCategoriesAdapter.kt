/*
 * Two RecyclerView adapters for the forms screens: one shows categories as tiles with a name and
 * an image, the other shows forms as rows with a title and an image. Each holds a list that its
 * setter replaces as a whole and binds rows from it by position. Taps are reported through the
 * callback given at construction.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemFormBinding
import mobi.ixtevan.raylibrary.databinding.ItemFormCategoryBinding
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.features.forms.model.FormCategory
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl

/** Forms categories as tiles (item_form_category). */
class FormCategoriesAdapter(
    private val onCategoryClicked: (FormCategory) -> Unit
) : RecyclerView.Adapter<FormCategoriesAdapter.ViewHolder>() {

    private var categories: List<FormCategory> = emptyList()

    /**
     * Keeps the caller's list itself and redraws every row; there is no diffing, so each call
     * rebinds all visible tiles.
     */
    fun setCategories(categories: List<FormCategory>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFormCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.formCategoryName.text = category.name
        holder.binding.formCategoryImage.setImageUrlOrFallback(category.imageUrl, R.drawable.icon_forms_bottom_tab)
        // The listener is set again on every bind, so a recycled holder always reports the
        // category it now shows.
        holder.binding.cardView.setOnClickListener { onCategoryClicked(category) }
    }

    class ViewHolder(val binding: ItemFormCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}

/** Forms as rows (item_form). */
class FormsAdapter(
    private val onFormClicked: (Form) -> Unit
) : RecyclerView.Adapter<FormsAdapter.ViewHolder>() {

    private var forms: List<Form> = emptyList()

    fun setForms(forms: List<Form>) {
        this.forms = forms
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = forms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFormBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val form = forms[position]
        // Sets the layout's data-binding variable and also fills the title and the image directly.
        holder.binding.item = form
        holder.binding.formTitleText.text = form.title
        holder.binding.formImage.setGlideImageUrl(form.imageUrl, R.drawable.icon_forms_bottom_tab)
        // A tap anywhere on the row reports the form bound at this position.
        holder.binding.root.setOnClickListener { onFormClicked(form) }
    }

    class ViewHolder(val binding: ItemFormBinding) : RecyclerView.ViewHolder(binding.root)
}
