/*
 * Shows one revenue row: a title, a coloured status dot, an amount line and an optional item
 * count, all filled from a RevenueOverview. Every constructor inflates the row layout into this
 * LinearLayout, so any set...View method can be called once the view exists. Each set...View
 * method picks the state's title, dot colour and count wording, then shares the amount text built
 * by setupDescription. Calling a different set...View method later overwrites the fields, so one
 * view can be reused for another state.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewRevenueItemBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.api.RevenueOverview
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class RevenueItemView : LinearLayout {

    /**
     * Assigned in init(), which every constructor calls, so it is set before any set...View method
     * runs.
     */
    private lateinit var binding: ViewRevenueItemBinding

    constructor(context:Context):super(context){
        init()
    }

    constructor(context:Context,attrs:AttributeSet?):super(context,attrs){
        init()
    }

    constructor(context:Context,attrs:AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        init()
    }

    private fun init(){
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        binding = ViewRevenueItemBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * Overdue resolves colorError from the theme through the dot view; the other states use fixed
     * colour resources.
     */
    fun setOverdueView(revenue:RevenueOverview){
        binding.title.setText(R.string.overdue)
        binding.dot.setColorFilter(MaterialColors.getColor(binding.dot,R.attr.colorError))
        setupDescription(revenue)
        // A count of 0 hides the count; 1 uses a fixed singular string; higher counts format the
        // number into a plural string, e.g. 4 gives v1_invoices with 4.
        if(revenue.items==0){
            binding.count.setGone()
        }
        else if(revenue.items==1){
            binding.count.setVisible()
            binding.count.setText(R.string.one_invoice)
        }
        else{
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_invoices,revenue.items)
        }
    }

    fun setOutstandingView(revenue:RevenueOverview){
        binding.title.setText(R.string.outstanding)
        binding.dot.setColorFilter(ContextCompat.getColor(context,R.color.color_warning))
        setupDescription(revenue)
        if(revenue.items==0){
            binding.count.setGone()
        }
        else if(revenue.items==1){
            binding.count.setVisible()
            binding.count.setText(R.string.one_invoice)
        }
        else{
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_invoices,revenue.items)
        }
    }

    /**
     * Scheduled and processing rows count checks rather than invoices and share the warning colour
     * with outstanding.
     */
    fun setScheduledView(revenue:RevenueOverview){
        binding.title.setText(R.string.scheduled)
        binding.dot.setColorFilter(ContextCompat.getColor(context,R.color.color_warning))
        setupDescription(revenue)
        if(revenue.items==0){
            binding.count.setGone()
        }
        else if(revenue.items==1){
            binding.count.setVisible()
            binding.count.setText(R.string.one_check)
        }
        else{
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_checks,revenue.items)
        }
    }

    fun setProcessingView(revenue:RevenueOverview){
        binding.title.setText(R.string.processing)
        binding.dot.setColorFilter(ContextCompat.getColor(context,R.color.color_warning))
        setupDescription(revenue)
        if(revenue.items==0){
            binding.count.setGone()
        }
        else if(revenue.items==1){
            binding.count.setVisible()
            binding.count.setText(R.string.one_check)
        }
        else{
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_checks,revenue.items)
        }
    }

    /**
     * Collected rows use the success colour and count payments.
     */
    fun setCollectedView(revenue:RevenueOverview){
        binding.title.setText(R.string.collected)
        binding.dot.setColorFilter(ContextCompat.getColor(context,R.color.color_success))
        setupDescription(revenue)
        if(revenue.items==0){
            binding.count.setGone()
        }
        else if(revenue.items==1){
            binding.count.setVisible()
            binding.count.setText(R.string.one_payment)
        }
        else{
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_payments,revenue.items)
        }
    }

    /**
     * Builds the amount line from currency, subtotal and total.
     */
    private fun setupDescription(revenue:RevenueOverview){
        // A null or empty currency adds no prefix, so no leading space appears.
        val currency = if(revenue.currency.isNullOrEmpty()) "" else (revenue.currency +" ")
        // A positive subtotal shows it as part of the total. For example, currency "USD", subtotal
        // 50 and total 200 give "USD 50 of 200", with "of" taken from resources. A subtotal of 0
        // or less gives only "USD 200".
        binding.description.text = if(revenue.subtotal>0){
            currency + revenue.subtotal +" " + context.getString(R.string.of)+" "+revenue.total
        } else {
            currency + revenue.total
        }
    }
}
