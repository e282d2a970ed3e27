/*
 * Shows a paged list of referrals in a RecyclerView, with an optional spinner row at the end while
 * more entries load. The backing list lives in itemList. Replacing it through setItems runs a diff
 * update, while addItem, addItems and removeProgress change the same list in place and send single
 * insert or remove notifications. addProgress appends a placeholder entry and sets hasProgress, so
 * getItemViewType reports the last position as the progress type until removeProgress drops that
 * last entry. Referral rows colour their status label by the status text, and only rows whose
 * status is "Claim" pass taps on the claim view to onItemClick.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceIds
import app.ui.AppLog
import app.ui2.BaseListAdapter
import com.app.vianet.R
import com.app.vianet.data.response.ReferralResponse
import com.google.gson.GsonBuilder
import androidx.core.content.ContextCompat
import kotlin.properties.Delegates

class ReferralRecyclerViewAdapter(val context: Context, val onItemClick: OnItemClickListener) : BaseListAdapter<ReferralResponse.Data>() {

    override fun getItemLayoutId(): Int = layoutResId

    /**
     * Each reassignment hands the previous and new lists, with ReferralItemComparator, to
     * updateWithDiff. In-place edits made by addItem or removeProgress do not reassign, so they do
     * not trigger it.
     */
    private var itemList: List<ReferralResponse.Data> by Delegates.observable(
            initialValue = mutableListOf(),
            onChange = { _, old, new -> updateWithDiff(this, old, new, ReferralItemComparator) }
    )
    override fun getItems(): List<ReferralResponse.Data> = itemList
    /**
     * Copies into a mutable list because addItem and removeProgress cast items to MutableList and
     * edit it in place.
     */
    override fun setItems(list: List<ReferralResponse.Data>) { itemList = list.toMutableList() }
    var layoutResId: Int = R.layout.single_referral
    /**
     * True only between addProgress and removeProgress; while set, the last position renders as
     * the spinner.
     */
    private var hasProgress: Boolean = false
    /**
     * Must stay different from progressViewType, since onCreateViewHolder and onBindViewHolder
     * tell rows apart by these two values alone.
     */
    var referralViewType: Int = 0
    val progressViewType: Int = 1

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the spinner, and only while hasProgress is set. With five
        // entries including the placeholder, position 4 returns 1 and positions 0 to 3 return 0.
        return if (position == items.size - 1 && hasProgress) progressViewType
        else referralViewType
    }

    override fun addItem(item: ReferralResponse.Data) {
        // Logs the current list and the new entry as pretty-printed JSON at debug level before
        // appending.
        val objectWriter = GsonBuilder().setPrettyPrinting().create()
        AppLog.logDebug("DayAxisValueFormatter@@series add to " + objectWriter.toJson(items))
        AppLog.logDebug("DayAxisValueFormatter@@series add " + objectWriter.toJson(item))
        (items as MutableList<ReferralResponse.Data>).add(item)
        // The appended entry sits at the new last index, so with three entries before the call
        // this notifies an insert at position 3.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(postItems: List<ReferralResponse.Data>) {
        // Inserts one entry at a time, so each one gets its own insert notification.
        for (data in postItems) {
            addItem(data)
        }
    }

    fun addProgress() {
        // Set before appending so the placeholder, once it is last, is reported with the progress
        // view type.
        hasProgress = true
        // The placeholder only fills the last slot; progress rows bind only the spinner, so its
        // fields are never shown.
        addItem(
            ReferralResponse.Data(-1, "", "", "", "", "", 0, "0", "", "", "", false, "", 0, 0, 0)
        )
    }


    fun getItemAt(position: Int): ReferralResponse.Data? {
        AppLog.logDebug("ReferralRecyclerViewAdapter: $position")
        // Indexes the list directly, so a position outside 0 until size throws
        // IndexOutOfBoundsException.
        return items[position]
    }

    fun removeProgress() {
        hasProgress = false
        // Removes whatever entry is last, so it relies on addProgress having made the most recent
        // append. On an empty list the position is -1 and getItemAt throws.
        val position: Int = items.size - 1
        val item: ReferralResponse.Data? = getItemAt(position)
        if (item != null) {
            (items as MutableList<ReferralResponse.Data>).removeAt(position)
            notifyItemRemoved(position)
        }
    }

    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is created and reused on every bind.
         */
        val progressBar: ProgressBar = itemView.findViewById(R.id.item_progress_bar)

    }

    class ReferralViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val customerNameView: TextView = itemView.findViewById(R.id.tv_referral_name)
        val installedDateView: TextView = itemView.findViewById(R.id.date_installed)
        val packageView: TextView = itemView.findViewById(R.id.package_installed)
        val installationDateLayout: LinearLayout = itemView.findViewById(R.id.lnr_installation_date)
        val inquiryDateView: TextView = itemView.findViewById(R.id.tv_date)
        val statusView: TextView = itemView.findViewById(R.id.tv_referral)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is cast according to getItemViewType, so it matches the holder type that
        // onCreateViewHolder built for the same view type.
        val item = items[position]
        val view = holder.itemView

        val itemViewType = getItemViewType(position)

        if (itemViewType == referralViewType) {
            holder as ReferralViewHolder
            holder.customerNameView.text = item.customer_name
            holder.installedDateView.text = "" + item.installation_date
            holder.packageView.text = "" + item.installation_date
            // Concatenating null with an empty string yields "null", so this test catches a
            // missing installation date. A null value shows "Not Yet Installed" and any other
            // value shows its text, replacing the text written just above.
            if ("" + item.installation_date == "null") {
                holder.installedDateView.text = "Not Yet Installed"

            } else {
                holder.installedDateView.text = "" + item.installation_date

            }
            // The same null test decides the package text from service_details, replacing the
            // installation date written into packageView above.
            if ("" + item.service_details == "null") {
                holder.packageView.text = "Not Yet Installed"

            } else {
                holder.packageView.text = "" + item.service_details

            }
            holder.inquiryDateView.text = "" + item.inquiry_date
            holder.statusView.text = "" + item.current_status
            // The claim listener is set or cleared on every bind because holders are recycled.
            // Without the else branch, a row reused from a "Claim" entry would keep firing that
            // entry's callback.
            if (item.current_status == "Claim") {
                // The claim view is found on the row view by an id from ResourceIds, not through
                // the holder.
                view.findViewById<TextView>(ResourceIds.claimView).setOnClickListener {
                    onItemClick.onItemClick(item.inquiry_id, item.current_status)
                }
            } else {
                view.findViewById<TextView>(ResourceIds.claimView).setOnClickListener(null)
            }
            // The exact, case-sensitive status text picks the label colour and background. Any
            // other value, including an empty one, falls through to the grey styling.
            when (item.current_status) {
                "Claimed" -> {
                    holder.statusView.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.green
                        )
                    )
                    holder.statusView.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.round_green_light
                    )
                }

                "Failed" -> {
                    holder.statusView.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.red
                        )
                    )
                    holder.statusView.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.round_red_light
                    )
                }

                "Pending" -> {
                    holder.statusView.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.yellow_message_color
                        )
                    )
                    holder.statusView.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.rounded_yellow
                    )
                }
                "Claim" -> {
                    holder.statusView.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.blue
                        )
                    )
                    holder.statusView.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.rounded_blue_light
                    )
                }
                else -> {
                    holder.statusView.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.silver
                        )
                    )
                    holder.statusView.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.rounded_grey_light
                    )
                }
            }


            // Row taps do nothing
            view.setOnClickListener { }
        } else if (itemViewType == progressViewType) {
            // Progress rows show only the spinner; none of the placeholder entry's fields are
            // read.
            holder as ProgressViewHolder
            holder.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // The layout is chosen by viewType alone, so layoutResId does not affect what is inflated
        // here. A type other than the two known values throws a NullPointerException.
        return when (viewType) {
            referralViewType -> {


                ReferralViewHolder(inflater.inflate(R.layout.single_referral, parent, false))
            }
            progressViewType -> {
                ProgressViewHolder(inflater.inflate(R.layout.item_progress, parent, false))
            }
            else -> null!!
        }
    }


    interface OnItemClickListener {
        /**
         * Receives the inquiry id and status of a row whose claim view was tapped; only rows with
         * the status "Claim" register this callback.
         */
        fun onItemClick(inquiryId: Int, currentStatus: String)

    }
}
