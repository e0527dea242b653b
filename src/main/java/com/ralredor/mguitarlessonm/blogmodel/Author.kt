/*
 * Immutable author record whose name, id, Image and url may each be null.
 */
package com.ralredor.mguitarlessonm.blogmodel

data class Author(
    val displayName: String?,
    val id: String?,
    val image: Image?,
    val url: String?
)
