/*
 * RecyclerView adapter that lists banks, showing each row's logo when it loads or a text icon
 * otherwise, and reports row taps through an event emitter. The list passed in is the one
 * displayed and is changed in place by filter, while init keeps a full copy in filteredBanks for
 * filter to search and restore from. Taps emit a map read from the row's text views, so
 * onBindViewHolder must fill those views first.
 */
package bank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.vianet.R

import com.khalti.utils.EmptyUtil
import com.khalti.utils.StringUtil

import databinding.ItemBankBinding

import events.EventEmitter

import bank.ImageLoadCallback
import images.ImageLoader

import java.util.HashMap
import java.util.Locale

class BankAdapter(
    private val banks: MutableList<Bank>
) : RecyclerView.Adapter<BankAdapter.BankViewHolder>() {
    /**
     * Subscribers get one map per row tap, with keys idx, name, icon and logo.
     */
    val clickEvents = EventEmitter<Map<String, String>>()
    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first holder is created
     * throws.
     */
    lateinit var context: Context
    /**
     * Holds every bank copied in init; filter reads this list and never modifies it.
     */
    private val filteredBanks = ArrayList<Bank>()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        this.context = parent.context
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_bank, parent, false)
        return BankViewHolder(view)
    }

    /**
     * Bind data to the view holder.
     */
    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        // Computed once so both load callbacks and the no-logo branch show the same text.
        val iconName: String = StringUtil.getNameIcon(banks[position].name)
        holder.idView.text = banks[position].idx
        // The logo value is kept in a view so the click handler can read it back without the Bank
        // object.
        holder.logoView.text = banks[position].logo
        holder.nameView.text = banks[position].shortName
        holder.fullNameView.text = banks[position].name

        //***Load logo***
        if (EmptyUtil.isNotNull(banks[position].logo) && EmptyUtil.isNotEmpty(banks[position].logo)) {
            ImageLoader.get().load(banks[position].logo).prepare().into(holder.logoImage, object : ImageLoadCallback {
                override fun onError(e: Exception) {
                    e.printStackTrace()
                    // On a failed load the text icon takes the logo's place.
                    holder.logoLayout.visibility = View.GONE
                    holder.textIconLayout.visibility = View.VISIBLE
                    holder.iconView.text = iconName
                }

                override fun onSuccess() {
                    holder.logoLayout.visibility = View.VISIBLE
                    holder.textIconLayout.visibility = View.GONE
                    holder.iconView.text = iconName
                }
            })
        } else {
            holder.logoLayout.visibility = View.GONE
            holder.textIconLayout.visibility = View.VISIBLE
            holder.iconView.text = iconName
        }

        //***Click event***
        holder.containerView.setOnClickListener { view: View? ->
            clickEvents.emit(object : HashMap<String, String>() {
                init {
                    // Values come from the views as last bound for this holder; the "" + turns
                    // each CharSequence into a String.
                    put("idx", "" + holder.idView.text)
                    put("name", "" + holder.fullNameView.text)
                    put("icon", "" + holder.iconView.text)
                    put("logo", "" + holder.logoView.text)
                }
            })
        }
    }

    /**
     * Runs after the property initializers, so filteredBanks already exists and gets the full list
     * before any filter call.
     */
    init {
        filteredBanks.addAll(banks)
    }
    override fun getItemCount(): Int {
        // Counts the shown list, which shrinks after a filter.
        return banks.size
    }

    class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemBankBinding = ItemBankBinding.bind(itemView)
        val nameView: AppCompatTextView = binding.tvBankName
        val fullNameView: AppCompatTextView = binding.tvBankFullName
        val idView: AppCompatTextView = binding.tvBankId
        val iconView: AppCompatTextView = binding.tvBankIcon
        val logoView: AppCompatTextView = binding.tvBankLogo
        val containerView : FrameLayout = binding.flContainer
        val textIconLayout: FrameLayout = binding.flBankTextIcon
        val logoLayout: FrameLayout = binding.flBankLogo
        val logoImage : ImageView = binding.ivBankLogo
    }

    //********************SEARCH******************************************************************************************************
    // returns the match count, or -1 for an empty query
    fun filter(query: String): Int {
        var count = -1
        if (query.isNotEmpty()) {
            val filtered: List<Bank>
            val qLower = query.lowercase(Locale.getDefault())
            // Matches full or short name ignoring case in the default locale; with banks "Nabil
            // Bank" and "Global IME", query "BANK" matches only the first, so 1 is returned, while
            // no match returns 0, unlike -1 for an empty query.
            filtered = filteredBanks.asSequence().filter { bank: Bank -> bank.name.lowercase(Locale.getDefault()).contains(qLower) || bank.shortName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) }
                .toList()
            banks.clear()
            banks.addAll(filtered)
            count = filtered.size
        } else {
            // no searches
            banks.clear()
            // An empty query restores the full list from the copy.
            banks.addAll(filteredBanks)
        }
        // A full refresh is used because the whole list was replaced.
        notifyDataSetChanged()
        return count
    }
    //**********************************************************************************************************************************
}
