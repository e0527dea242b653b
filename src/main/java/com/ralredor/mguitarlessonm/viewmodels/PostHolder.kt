/*
 * Process-wide mutable state: callers set title and body just before starting the screen or
 * service that reads them.
 */
package com.ralredor.mguitarlessonm.viewmodels

import com.ralredor.mguitarlessonm.blogmodel.Item

/**
 * What the screens hand each other: title is what to play or fetch, body the lesson's name or the
 * saved file, posts the blog's posts last loaded.
 */
object PostHolder {
    var title: String? = null
    var body: String? = null
    var posts: List<Item> = emptyList()
}
