/*
 * Payment mode choices; Sequential is the only value.
 */
package com.prineren.shared.models

enum class PaymentMode {
    Sequential
}
