/*
 * Page of Item records; items is the only non-null field, while nextPageToken may be null.
 */
package com.ralredor.mguitarlessonm.blogmodel

data class PostVideo(
    val etag: String?,
    val nextPageToken: String?,
    val items: List<Item>,
    val kind: String?
)
