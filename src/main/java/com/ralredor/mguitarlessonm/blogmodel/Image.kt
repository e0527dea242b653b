/*
 * Wraps one nullable url string; Author uses it for its image.
 */
package com.ralredor.mguitarlessonm.blogmodel

data class Image(
    val url: String?
)
