package com.prineren.essms.binder

/**
 * Marks which lookup list a spinner shows; tag() is the value set as the spinner's tag.
 */
enum class BinderTags {
    Session,
    Stream,
    Class,
    Section;

    /**
     * The tag is the declaration position, so reordering entries changes every tag.
     */
    fun tag(): Int = ordinal

    companion object {
        /**
         * An unknown tag falls back to its own number as text.
         */
        fun getBinderName(tag: Int): String = values().firstOrNull { it.tag() == tag }?.name ?: tag.toString()
    }
}
