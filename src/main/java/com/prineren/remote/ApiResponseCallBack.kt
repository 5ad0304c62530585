/*
 * Receives one request's outcome: the body, possibly null, or a StandardizedError.
 */
package com.prineren.remote

import com.prineren.shared.error.StandardizedError

abstract class ApiResponseCallBack<T> {
    abstract fun onSuccess(response: T?)

    abstract fun onError(standardizedError: StandardizedError)
}
