/*
 * Shows visits as cards in a RecyclerView. setVisits replaces the whole list and redraws it. Each
 * bound card fills in its code, host and formatted start and end, and opens VisitDetailsFragment
 * for that visit's id when tapped.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemVisitBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsFragment
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * Visit cards: code, host and the start and end of the visit; a card opens the visit.
 */
class VisitsAdapter : RecyclerView.Adapter<VisitsAdapter.VisitViewHolder>() {

    /**
     * Owned by the adapter. setVisits copies the given items into it, so later changes to the
     * caller's list are not seen until setVisits is called again.
     */
    private val visits = mutableListOf<VisitItem>()

    fun setVisits(items: List<VisitItem>) {
        visits.clear()
        visits.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitViewHolder =
        VisitViewHolder(ItemVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VisitViewHolder, position: Int) {
        val visit = visits[position]
        with(holder.binding) {
            this.visit = visit
            visitCodeText.text = visit.code
            hostText.text = visit.hostName
            visitStartDateDayMonthText.text = StringDateConverter.formatDateFromApi(visit.startTime)
            visitEndDateDayMonthText.text = StringDateConverter.formatDateFromApi(visit.endTime)
            root.setOnClickListener { VisitDetailsFragment.openVisit(root.context, visit.id) }
            // Applies the data-binding variable set above at once, so a recycled card does not
            // keep showing the previous visit until the next frame.
            executePendingBindings()
        }
    }

    class VisitViewHolder(val binding: ItemVisitBinding) : RecyclerView.ViewHolder(binding.root)
}
