/*
 * Holds the views of one bank row, each found by id once when the binding is built, so callers
 * reach them as typed properties without further lookups.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.app.vianet.R

/**
 * The views of layout item_bank, as view binding makes them.
 */
class ItemBankBinding private constructor(val root: View) {
    val tvBankName: AppCompatTextView = root.findViewById(R.id.tv_bank_name)
    val tvBankFullName: AppCompatTextView = root.findViewById(R.id.tv_bank_full_name)
    val tvBankId: AppCompatTextView = root.findViewById(R.id.tv_bank_id)
    val tvBankIcon: AppCompatTextView = root.findViewById(R.id.tv_bank_icon)
    val tvBankLogo: AppCompatTextView = root.findViewById(R.id.tv_bank_logo)
    val flContainer: FrameLayout = root.findViewById(R.id.fl_container)
    val flBankTextIcon: FrameLayout = root.findViewById(R.id.fl_bank_text_icon)
    val flBankLogo: FrameLayout = root.findViewById(R.id.fl_bank_logo)
    val ivBankLogo: ImageView = root.findViewById(R.id.iv_bank_logo)

    companion object {
        // Wraps a view already inflated from item_bank; the view must contain every id above,
        // because each property reads its view at construction.
        @JvmStatic
        fun bind(view: View) = ItemBankBinding(view)
    }
}
