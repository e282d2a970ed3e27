package bank

/**
 * A bank the checkout can pay through: its id, names, logo URL and code.
 */
class Bank(val idx: String, val name: String, val shortName: String, val logo: String?, val code: String)

/**
 * The banks of one payment type.
 */
class BankList(val banks: List<Bank>)
