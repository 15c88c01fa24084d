/*
 * A card view for one payment funding option, built from the values passed to its constructor. The
 * init block inflates the layout into this view, finds its child views, and reveals the preferred
 * toggle and the optional text when their values ask for it. Visibility is decided only once, in
 * init, so changing showFavoriteViewState or optionalText later does not update the view.
 */
package com.paypal.pyplcheckout.home.view.customviews

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.paypal.pyplcheckout.R
import com.paypal.pyplcheckout.pojo.Plan

@Suppress("LongParameterList")
class PaymentSourceCardView(
    context: Context,
    var plan: Plan? = null,
    var planId: String = "",
    var cardType: String = "",
    var type: String = "",
    var label: String = "",
    var lastFourDigits: String = "",
    var backgroundReference: Int = 0,
    var isPreferredFundingOption: Boolean = false,
    var isSelectedFundingOption: Boolean = false,
    var optionalText: String? = null,
    var showFavoriteViewState: Boolean = false,
    var fundingOptionId: String = "",
    var cardArtUrl: String = "",
    var termsLink: String? = null,
    var termsText: String? = null,
    var ctaText: String? = null,
    var offerDescription: String? = null
) : ConstraintLayout(context) {

    /**
     * Assigned in init right after inflation, so they are always set before any other member runs.
     */
    private lateinit var preferredFIToggleView: PreferredFIToggleView
    private lateinit var optionalTextTv: TextView
    private lateinit var paymentSourceBackground: ImageView

    companion object {
        val TAG: String = PaymentSourceCardView::class.java.simpleName
        const val PAYPAL = "PAYPAL"
        const val BANK_ACCOUNT = "BANK_ACCOUNT"
    }

    init {
        // Passing this as the root attaches the inflated children here, which lets the
        // findViewById calls below find them.
        View.inflate(context, R.layout.payments_source_card_view, this)
        preferredFIToggleView = findViewById(R.id.preferred_fi_toggle_view)
        optionalTextTv = findViewById(R.id.payment_source_optional_tv)
        paymentSourceBackground = findViewById(R.id.payment_source_background)
        if (showFavoriteViewState) {
            preferredFIToggleView.visibility = VISIBLE
        }
        // Null or blank text leaves the TextView at whatever visibility the layout gives it.
        if (optionalText?.isNotBlank() == true) {
            optionalTextTv.text = optionalText
            optionalTextTv.visibility = VISIBLE
        }
    }

    /**
     * Returns the stored reference unchanged, which is 0 when none was given.
     */
    fun getBackgroundImage(): Int = backgroundReference

    fun getCardFormattedType() = cardType

    fun getPaymentCardLabel() = label

}
