/*
 * Names the partner; Essms is its only value.
 */
package com.prineren.shared.models

enum class PartnerItem {
    Essms
}
