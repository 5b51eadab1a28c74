package com.quavimex.android.core.billing

/**
 * Outcome of a product-details query: the data on success, or the billing response code and
 * debug message on failure.
 */
class QueryResult<T> private constructor(
  val data: T?,
  val code: Int,
  val error: String,
) {

  val isSuccess: Boolean
    get() = code == SUCCESS

  /**
   * Runs [block] with the data only when the query succeeded; returns this for chaining.
   */
  inline fun onSuccess(block: (T?) -> Unit): QueryResult<T> {
    if (isSuccess) block(data)
    return this
  }

  /**
   * Runs [block] with the response code and message only when the query failed.
   */
  inline fun onFailure(block: (code: Int, error: String) -> Unit): QueryResult<T> {
    if (!isSuccess) block(code, error)
    return this
  }

  companion object {
    private const val SUCCESS = 0

    fun <T> success(data: T?): QueryResult<T> = QueryResult(data, SUCCESS, "")

    fun <T> fail(code: Int, error: String): QueryResult<T> = QueryResult(null, code, error)
  }
}
