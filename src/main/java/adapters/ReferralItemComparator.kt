/*
 * Decides whether two referral entries count as the same item, by their equals comparison.
 */
package adapters

import com.app.vianet.data.response.ReferralResponse

object ReferralItemComparator : (
    ReferralResponse.Data, ReferralResponse.Data) -> Boolean {

    override operator fun invoke(
        old: ReferralResponse.Data,
        new: ReferralResponse.Data
    ): Boolean {
        return old == new
    }
}
