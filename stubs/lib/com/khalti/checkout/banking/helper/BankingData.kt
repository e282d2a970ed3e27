package com.khalti.checkout.banking.helper

import com.khalti.checkout.helper.Config

/** Stand-in for the Khalti checkout SDK's BankingData (not served): the bank chosen to pay through, with the checkout's config. */
class BankingData(
    val idx: String,
    val name: String,
    val logo: String,
    val icon: String,
    val paymentType: String,
    val config: Config
)
