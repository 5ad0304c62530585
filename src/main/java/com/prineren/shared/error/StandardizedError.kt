/*
 * Error handed to callbacks and fetch states; the two shared instances carry the class and section
 * prompts.
 */
package com.prineren.shared.error

data class StandardizedError(val message: String? = null) {
    companion object {
        val classError = StandardizedError(message = "Please select a class")
        val sectionError = StandardizedError(message = "Please select a section")
    }
}
