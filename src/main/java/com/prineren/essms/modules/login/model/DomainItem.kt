package com.prineren.essms.modules.login.model

/**
 * A branch offered at login: its display name and the code sent for it.
 */
data class DomainItem(val name: String, val code: String)
