/*
 * A social link: its display name and its URL.
 */
package com.prineren.shared.models

data class SocialItem(val name: String, val url: String)
