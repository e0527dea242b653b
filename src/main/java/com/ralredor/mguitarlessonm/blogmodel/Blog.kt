/*
 * Holds only a nullable id, so data class equality compares that id alone.
 */
package com.ralredor.mguitarlessonm.blogmodel

data class Blog(
    val id: String?
)
