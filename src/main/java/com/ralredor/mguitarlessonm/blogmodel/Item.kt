/*
 * Immutable post record joining Author, Blog and Replies; every field is nullable, and published
 * and updated stay plain strings.
 */
package com.ralredor.mguitarlessonm.blogmodel

data class Item(
    val author: Author?,
    val blog: Blog?,
    val content: String?,
    val etag: String?,
    val id: String?,
    val kind: String?,
    val published: String?,
    val replies: Replies?,
    val selfLink: String?,
    val title: String?,
    val updated: String?,
    val url: String?
)
