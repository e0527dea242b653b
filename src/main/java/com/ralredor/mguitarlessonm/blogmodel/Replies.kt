/*
 * Reply metadata in which totalItems is held as a nullable string, not a number.
 */
package com.ralredor.mguitarlessonm.blogmodel

data class Replies(
    val selfLink: String?,
    val totalItems: String?
)
